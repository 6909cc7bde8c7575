// kotlinx resumable target (residue).
package async;

import asyncflow.FlowToken;

public interface ResumeTarget {
	void handleResume(ResumeToken token);

	void handleFlowResume(FlowToken token);
}
