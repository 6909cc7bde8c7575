// Stands in for Compose material's Typography (h4, h5, button styles), library residue.
package c0;

public class z1_2 {
    public Object d;
    public Object e;
    public Object k;
}
