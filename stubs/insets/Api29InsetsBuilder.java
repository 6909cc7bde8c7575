// androidx.core WindowInsetsCompat.BuilderImpl29 (residue).
package insets;

/**
 * Wraps no platform insets builder, unlike androidx.
 */
public class Api29InsetsBuilder extends InsetsBuilderBase {
	public Api29InsetsBuilder() {
	}

	public Api29InsetsBuilder(InsetsSnapshot insets) {
		super(insets);
	}
}
