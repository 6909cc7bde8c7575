// GMS Preconditions.checkNotNull (residue).
package checks;

import java.util.Objects;

public final class Require {
	public static <T> T nonNull(T value) {
		return Objects.requireNonNull(value);
	}
}
