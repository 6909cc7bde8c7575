// Library helper (residue): the name of a key.
package jc;

public final class e_2 {
	public static String o(Object key) {
		return String.valueOf(key);
	}
}
