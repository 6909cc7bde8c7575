// Stands in for io.perfmark.PerfMark (task tracing), library residue; every call does nothing.
package gg;

public final class b_2 {
    private b_2() {
    }

    public static void a() {
    }

    public static void b() {
    }

    public static void d() {
    }

    public static void f() {
    }
}
