// Stands in for Compose UI's Measurable and Placeable, library residue.
package i1;

public interface w_2 {
    /** measure(constraints) */
    Placeable u(long constraints);

    class Placeable {
        public int c;
        public int d;

        /** measuredWidth */
        public int R() {
            return c;
        }

        /** measuredHeight */
        public int Q() {
            return d;
        }
    }
}
