// androidx.core AccessibilityViewCommand (residue).
package accessibility;

import android.view.View;

public interface ViewCommand {
	/**
	 * Takes only the view, unlike androidx's perform, which also takes command arguments.
	 */
	boolean movePagerBack(View view);
}
