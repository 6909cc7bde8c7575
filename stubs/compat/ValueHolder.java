// Holder of one captured value (residue).
package compat;

public class ValueHolder {
	public Object value;
}
