// androidx.core WindowInsetsCompat.BuilderImpl30 (residue).
package insets;

/**
 * Wraps no platform insets builder, unlike androidx.
 */
public class Api30InsetsBuilder extends InsetsBuilderBase {
	public Api30InsetsBuilder() {
	}

	public Api30InsetsBuilder(InsetsSnapshot insets) {
		super(insets);
	}
}
