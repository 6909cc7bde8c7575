// Stands in for androidx.cardview's RoundRectDrawableWithShadow maths, library residue.
package cardshadow;

public final class CardShadowMath {
    /** cos(45 degrees) */
    public static final double cornerFactor = Math.cos(Math.toRadians(45));

    private CardShadowMath() {
    }

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners
                ? (float) (maxShadowSize * 1.5f + (1 - cornerFactor) * cornerRadius)
                : maxShadowSize * 1.5f;
    }
}
