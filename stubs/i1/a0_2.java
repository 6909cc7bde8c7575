// Stands in for Compose UI's MeasureScope, library residue.
package i1;

import java.util.Map;

public interface a0_2 {
    /** roundToPx */
    int F(float dp);

    /** layout(width, height, alignmentLines, placementBlock) */
    Object A(int width, int height, Map<Object, Object> alignmentLines, Object placementBlock);
}
