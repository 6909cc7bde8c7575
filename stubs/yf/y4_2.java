// Stands in for a gRPC/GMS callback type, library residue.
package yf;

public interface y4_2 {
}
