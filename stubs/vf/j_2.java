// Compose lazy layout info (residue): its size.
package vf;

public class j_2 {
	public int size;

	public int e() {
		return size;
	}
}
