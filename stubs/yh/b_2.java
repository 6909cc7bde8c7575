// kotlin.reflect type (residue).
package yh;

public class b_2 {
}
