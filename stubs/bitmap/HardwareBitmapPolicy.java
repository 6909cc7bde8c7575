// Stand-in for Coil's HardwareBitmapService (library residue).
package bitmap;

import sizing.Size;

public interface HardwareBitmapPolicy {
    boolean allowsSize(Size size);

    boolean isCacheWithinLimit();
}
