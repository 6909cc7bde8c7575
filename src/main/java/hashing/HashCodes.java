/*
 * Combines ten ints into one hash, and the int arithmetic wraps silently on overflow.
 */
package hashing;

/** Folds hash parts: ((((a*b+c)*d+e)*f+g)*h+i)*j. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j) {
        return ((((a * b + c) * d + e) * f + g) * h + i) * j;
    }
}
