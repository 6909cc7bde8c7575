// Stands in for Compose UI text's FontStyle / FontSynthesis (packed int), library residue.
package t1;

public class z_2 {
    public int a;
}
