// kotlinx Job.Key (residue).
package keys;

import coroutines.ContextKey;

public final class ContextKeys {
	public static final ContextKey JOB = new ContextKey() {
	};
}
