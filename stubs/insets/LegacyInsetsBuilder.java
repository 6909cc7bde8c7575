// androidx.core WindowInsetsCompat.BuilderImpl20 (residue).
package insets;

/**
 * Wraps no platform insets, unlike androidx.
 */
public class LegacyInsetsBuilder extends InsetsBuilderBase {
	public LegacyInsetsBuilder() {
	}

	public LegacyInsetsBuilder(InsetsSnapshot insets) {
		super(insets);
	}
}
