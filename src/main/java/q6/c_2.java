package q6;

/** Outlined helpers reached by short name. */
public final class c_2 {
    private c_2() {
    }

    /** The two texts joined by the separator: ("$4.99", "/", "month") gives "$4.99/month". */
    public static String k(String first, String separator, String second) {
        return first + separator + second;
    }

    /** Folds hash parts: ((((a*b+c)*d+e)*f+g)*h+i)*j. */
    public static int h(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j) {
        return ((((a * b + c) * d + e) * f + g) * h + i) * j;
    }
}
