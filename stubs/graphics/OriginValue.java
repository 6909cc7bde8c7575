// Stands in for Compose UI's TransformOrigin, library residue.
package graphics;

public class OriginValue {
    public long packed;
}
