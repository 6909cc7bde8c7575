// A library name holder (residue).
package zi;

public class v_2 {
}
