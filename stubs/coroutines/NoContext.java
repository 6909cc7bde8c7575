// Kotlin EmptyCoroutineContext (residue).
package coroutines;

public final class NoContext implements ExecutionContext {
	public static final NoContext INSTANCE = new NoContext();
}
