// Stands in for Compose runtime's RememberManager, library residue.
package f0;

public interface b0_2 {
}
