// A holder of one value (residue).
package holders;

public class Holder {
	public Object value;
}
