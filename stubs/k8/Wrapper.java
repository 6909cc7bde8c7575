// A restored saveable value (residue of a Compose list saver).
package k8;

public class Wrapper {
	public final Integer value;

	public Wrapper(Integer value) {
		this.value = value;
	}
}
