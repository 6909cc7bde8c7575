// Stands in for Compose runtime's Applier, library residue.
package f0;

public interface c_2 {
    /** getCurrent */
    Object h();
}
