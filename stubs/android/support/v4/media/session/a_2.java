// Library residue: R8-moved small helpers (string concatenation).
package android.support.v4.media.session;

public final class a_2 {
	public static String l(String a, String b) {
		return a + b;
	}

	public static String B(String a, String b) {
		return a + b;
	}

	public static String i(String a, int b, String c, int d, String e) {
		return a + b + c + d + e;
	}

	/** Consumes a value R8 proved unused. */
	public static void x(Object value) {
	}
}
