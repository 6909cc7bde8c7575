// Stands in for Compose runtime's Composer, library residue.
package f0;

public interface i_2 {
}
