// Stand-in for Compose's MotionDurationScale context element, library residue.
package modifier;

import coroutines.ContextEntry;
import coroutines.ContextKey;
import coroutines.ExecutionContext;
import kotlin.jvm.functions.Function2;

public interface AlphaElement extends ContextEntry {
    ContextEntry get(ContextKey key);

    ExecutionContext plus(ExecutionContext context);

    Object fold(Object initial, Function2 operation);

    ExecutionContext minusKey(ContextKey key);

    float getAlpha();
}
