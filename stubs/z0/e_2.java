// Stands in for a Compose content holder, library residue.
package z0;

public class e_2 {
    public Object f;
}
