// Stands in for Compose UI text's FontFamily.Resolver, library residue.
package t1;

public interface s_2 {
    /** resolve */
    Object b(r_2 family, c0_2 weight, int style, int synthesis);
}
