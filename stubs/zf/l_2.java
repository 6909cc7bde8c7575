// Stands in for gRPC OkHttp's client stream TransportState, library residue.
package zf;

public class l_2 {
    public final Object w = new Object();
    public final Object b = new Object();
    public Deframer a = new Deframer();
    public Deframer d = a;
    public boolean f;
    public int e;
    public boolean g;

    public void d(Throwable error) {
    }

    /** The message deframer the state reads from. */
    public static class Deframer {
        public l_2 c;

        public void a(int count) {
        }
    }
}
