// Stand-in for Coil's Dimension.Pixels (library residue).
package sizing;

public final class PixelDimension {
    public final int px;

    public PixelDimension(int px) {
        this.px = px;
    }
}
