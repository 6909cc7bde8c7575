// kotlinx internal ThreadContext (residue): no thread elements.
package dispatch;

import coroutines.ExecutionContext;

/**
 * Never installs or restores thread-context elements, unlike kotlinx, which swaps them.
 */
public final class ThreadContextUtils {
	public static final Object NO_THREAD_ELEMENTS = new Object();

	public static Object updateThreadContext(ExecutionContext context, Object countOrElement) {
		return NO_THREAD_ELEMENTS;
	}

	public static void restoreThreadContext(ExecutionContext context, Object oldState) {
	}
}
