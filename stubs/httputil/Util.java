// okhttp internal Util (residue).
package httputil;

public final class Util {
	public static final byte[] EMPTY_BYTES = new byte[0];
}
