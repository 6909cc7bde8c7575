// Stands in for Compose runtime's Composer.Companion (the Empty slot marker), library residue.
package r7;

public final class c_2 {
    /** Composer.Empty */
    public static final Object h = new Object();

    private c_2() {
    }
}
