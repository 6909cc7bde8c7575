// Kotlin intercepted continuation resume (residue).
package bridges;

import coroutines.Resumable;

public final class ResumeBridge {
	/** The continuation to complete with a result. */
	public static Completion unwrap(Resumable continuation) {
		return continuation::resume;
	}

	public interface Completion {
		void complete(Object result);
	}
}
