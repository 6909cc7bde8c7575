// kotlin.sequences flatten's iterator-of function (residue).
package sequences;

import kotlin.jvm.functions.Function1;

public final class SequenceFunctions {
	public static final Function1 TO_ITERATOR = item -> ((kotlin.sequences.Sequence) item).iterator();
}
