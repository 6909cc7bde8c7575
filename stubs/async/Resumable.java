// kotlinx.coroutines continuation as a completion handler resumes it (residue).
package async;

public interface Resumable {
	void resume(Object value);
}
