// Stands in for Compose runtime's ComposerImpl, library residue.
package f0;

public abstract class x_2 implements i_2 {
    /** startReplaceableGroup */
    public abstract void W(int key);

    /** changed(Object) */
    public abstract boolean e(Object value);

    /** changed(Int) */
    public abstract boolean c(int value);

    /** rememberedValue */
    public abstract Object B();

    /** updateRememberedValue */
    public abstract void i0(Object value);

    /** endReplaceableGroup / end(isNode) */
    public abstract void r(boolean isNode);

    /** getSkipping */
    public abstract boolean y();

    /** skipToGroupEnd */
    public abstract void R();

    /** consume(CompositionLocal) */
    public abstract Object k(Object local);

    /** positionToParentOf */
    public static void A(e2 writer, c_2 applier, int index) {
    }
}
