// Stands in for Compose UI's stringResource, library residue.
package ke;

public final class l_2 {
    private l_2() {
    }

    public static String M(int id, Object composer) {
        return "";
    }
}
