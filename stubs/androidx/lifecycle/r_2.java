// androidx.navigation FragmentNavigator per-entry lifecycle observer (residue).
package androidx.lifecycle;

public class r_2 {
	public final Object navigator;
	public final Object entry;

	public r_2(int kind, Object navigator, Object entry) {
		this.navigator = navigator;
		this.entry = entry;
	}
}
