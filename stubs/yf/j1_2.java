// Stands in for gRPC's internal Framer (io.grpc.internal.Framer), library residue.
package yf;

import java.io.InputStream;

public interface j1_2 {
    boolean e();

    void f(InputStream message);

    void c(xf.n_2 compressor);

    void flush();
}
