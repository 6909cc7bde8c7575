// Stands in for a GMS common client type (ClientSettings / Api.Client), library residue.
package e9;

public class h_2 {
}
