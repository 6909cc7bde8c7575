// Stands in for okio's SegmentedByteString (segments and directory), library residue.
package zi;

public class b0_2 {
    public byte[][] g = new byte[0][];
    public int[] h = new int[0];
}
