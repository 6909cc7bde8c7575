// Stands in for gRPC's Compressor (io.grpc.Compressor), library residue.
package xf;

public interface n_2 {
}
