// kotlinx CompletableDeferred completed by a handler (residue).
package pages;

public class PageLoader {
	public Object value;

	public boolean complete(Object value) {
		this.value = value;
		return true;
	}
}
