// Stands in for androidx.fragment's FragmentViewLifecycleOwner, library residue.
package androidx.fragment.app;

public class i1_2 {
    public androidx.lifecycle.c0_2 f = new androidx.lifecycle.c0_2();

    /** initialize */
    public void c() {
    }
}
