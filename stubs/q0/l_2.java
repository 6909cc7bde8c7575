// Stands in for Compose UI's Modifier, library residue.
package q0;

public interface l_2 {
}
