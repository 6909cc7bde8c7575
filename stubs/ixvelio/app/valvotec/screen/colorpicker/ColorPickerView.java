// Stands in for a colour-wheel picker view (skydoves ColorPickerView) that only residue names.
package ixvelio.app.valvotec.screen.colorpicker;

import android.content.Context;
import android.view.View;

public class ColorPickerView extends View {
    public ColorPickerView(Context context) {
        super(context);
    }
}
