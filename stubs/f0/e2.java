// Stands in for Compose runtime's SlotWriter, library residue.
package f0;

public class e2 {
    public int m;
    public int r;
    public int g;
    public int[] b = new int[0];
    public int f;
    public int h;
    public int i;
    public int n;

    /** endGroup */
    public int i() {
        return 0;
    }

    /** recalculateMarks */
    public void A() {
    }

    /** skipToGroupEnd */
    public void G() {
    }

    /** ensureStarted */
    public void k(int index) {
    }
}
