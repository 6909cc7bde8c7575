// Stands in for the shrunk holder of the "Optimize Images" button content (see ComposeLambda), residue.
package wk;

public final class a_2 {
    public static final Object a = new Object();

    private a_2() {
    }
}
