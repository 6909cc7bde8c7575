// androidx.core WindowInsetsCompat.BuilderImpl (residue).
package insets;

/**
 * build returns the given snapshot unchanged, unlike androidx.
 */
public class InsetsBuilderBase {
	protected final InsetsSnapshot insets;

	public InsetsBuilderBase() {
		this(new InsetsSnapshot());
	}

	public InsetsBuilderBase(InsetsSnapshot insets) {
		this.insets = insets;
	}

	public InsetsSnapshot build() {
		return insets;
	}
}
