// Koin KClass display name (residue).
package xj;

public final class a_2 {
	public static String a(yh.b_2 type) {
		return type.getClass().getName();
	}
}
