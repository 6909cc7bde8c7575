// Library companion (residue).
package aj;

public final class b_2 {
	public static final zi.v_2 c = new zi.v_2();
}
