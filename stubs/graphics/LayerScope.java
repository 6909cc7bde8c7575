// Stands in for Compose UI's graphics layer scope, library residue.
package graphics;

public class LayerScope {
    public float alpha;
    public float scaleX;
    public float scaleY;
    public long transformOrigin;
}
