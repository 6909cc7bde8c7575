// kotlinx CompletedWithCancellation (residue).
package jobs;

import functions.OneArgFunction;

public final class CancellableResult {
	public final Object result;
	public final OneArgFunction onCancellation;

	public CancellableResult(Object result, OneArgFunction onCancellation) {
		this.result = result;
		this.onCancellation = onCancellation;
	}
}
