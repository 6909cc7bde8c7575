// Library residue: string concatenation helper, also the emoji2 config helper type.
package app.dispatch;

public class Toolkit {
	public static String join(String a, String b, String c) {
		return a + b + c;
	}
}
