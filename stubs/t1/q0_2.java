// Stands in for Compose UI text's TypefaceResult.Immutable, library residue.
package t1;

public class q0_2 {
    public Object value;
}
