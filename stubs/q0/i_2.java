// Stands in for Compose UI's Modifier.Companion, library residue.
package q0;

public final class i_2 implements l_2 {
    public static final i_2 c = new i_2();

    private i_2() {
    }
}
