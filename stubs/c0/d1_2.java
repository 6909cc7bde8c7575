// Stands in for Compose material's SnackbarData, library residue.
package c0;

public interface d1_2 {
}
