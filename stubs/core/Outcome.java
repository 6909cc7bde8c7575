// kotlin.Result helpers (residue).
package core;

import kotlin.Result;

public final class Outcome {
	public static Throwable exceptionOrNull(Object result) {
		return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
	}
}
