// Stands in for androidx.fragment's Fragment (tag and view lifecycle owner), library residue.
package androidx.fragment.app;

public class z_2 {
    /** mTag */
    public String A;

    /** getViewLifecycleOwner */
    public i1_2 s() {
        return new i1_2();
    }
}
