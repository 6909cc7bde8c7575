// A cancellable network call (residue of a call await).
package calls;

public interface Call {
	void cancel();
}
