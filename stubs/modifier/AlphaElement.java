// Stand-in for Compose's MotionDurationScale context element, library residue.
package modifier;

import coroutines.ContextEntry;
import coroutines.ContextKey;
import coroutines.ExecutionContext;
import functions.MenuCallback;

public interface AlphaElement extends ContextEntry {
    ContextEntry get(ContextKey key);

    ExecutionContext plus(ExecutionContext context);

    Object fold(Object initial, MenuCallback operation);

    ExecutionContext minusKey(ContextKey key);

    float getAlpha();
}
