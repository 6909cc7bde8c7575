// Stands in for Compose UI's Constraints (packed value), library residue.
package b2;

public class a_2 {
    public long a;
}
