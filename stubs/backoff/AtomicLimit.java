// gRPC AtomicBackoff (residue).
package backoff;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public class AtomicLimit {
	public static final Logger logger = Logger.getLogger(AtomicLimit.class.getName());
	/**
	 * Starts at zero, unlike gRPC's required positive start.
	 */
	public final AtomicLong value = new AtomicLong();
	public String name;
}
