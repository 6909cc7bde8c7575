// Stands in for gRPC's internal Stream interface (io.grpc.internal.Stream), library residue.
package yf;

import java.io.InputStream;

public interface h5_2 {
    void o(InputStream message);

    void a(int count);

    boolean f();

    void c(xf.n_2 compressor);

    void q();

    void flush();
}
