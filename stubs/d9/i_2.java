// Stands in for a GMS common API type (connection callbacks / options), library residue.
package d9;

public interface i_2 {
}
