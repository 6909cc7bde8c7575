// Stands in for Compose UI's LayoutNode, library residue.
package k1;

public class d0_2 implements f0.g_2 {
    /** isDeactivated */
    public boolean I;
    public final Nodes z = new Nodes();

    /** resetModifierState */
    public void O() {
    }

    public static class Nodes {
        public void a() {
        }
    }
}
