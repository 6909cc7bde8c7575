// Stand-in for Coil's Size (library residue): a width and a height, each a dimension.
package sizing;

public final class Size {
    public final Object width;
    public final Object height;

    public Size(Object width, Object height) {
        this.width = width;
        this.height = height;
    }
}
