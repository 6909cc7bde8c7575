// A panel awaiting a result (residue of a completion handler).
package editing;

public class EditorPanel {
	public Object result;

	public void setResult(Object result) {
		this.result = result;
	}
}
