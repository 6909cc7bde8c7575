// Stands in for Compose material's Text, library residue.
package c0;

public final class y1_2 {
    private y1_2() {
    }

    /**
     * Shows nothing, unlike Compose material's Text.
     */
    public static void b(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object decoration, Object align, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Object composer,
            int changed, int changed1, int defaults) {
    }
}
