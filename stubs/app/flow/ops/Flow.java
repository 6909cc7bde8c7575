// Stand-in for kotlinx.coroutines' Flow as library residue names it.
package app.flow.ops;

import kotlin.coroutines.Continuation;

public interface Flow {
    Object collect(Collector collector, Continuation continuation);
}
