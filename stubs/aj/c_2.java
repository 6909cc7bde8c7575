// A keyed entry (residue): a is its key.
package aj;

public class c_2 {
	public Object a;
}
