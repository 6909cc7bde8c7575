package utils;

/** Outlined helpers reached by short name. */
public final class PathUtils {
    private PathUtils() {
    }

    /** Hash mixing as in generated equals/hashCode: ((((a*b+c)*d+e)*f+g)*h+i)*j. */
    public static int combineHash(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j) {
        return ((((a * b + c) * d + e) * f + g) * h + i) * j;
    }
}
