// Stands in for Coil's ViewSizeResolver, library residue.
package sizing;

import android.view.View;

public class ViewSizeSource {
    public View view;
}
