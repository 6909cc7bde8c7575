// Stands in for gRPC's GrpcUtil (io.grpc.internal.GrpcUtil.closeQuietly), library residue.
package yf;

import java.io.IOException;
import java.io.InputStream;

public final class n1_2 {
    private n1_2() {
    }

    public static void b(InputStream stream) {
        try {
            if (stream != null) stream.close();
        } catch (IOException ignored) {
        }
    }
}
