/*
 * Builds an alert dialog around a colour wheel centred in a frame. OK puts the wheel's colour into
 * a bundle under KEY_COLOR and posts it to the parent fragment manager under "color_picker".
 * Cancel closes the dialog without posting a result.
 */
package picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.colorpicker.ColorPickerView;

/** A colour wheel; OK sends the picked colour as fragment result "color_picker". */
public class ColorPickerDialog extends DialogFragment {
    public static final String KEY_COLOR = "color";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ColorPickerView wheel = new ColorPickerView(requireContext());
        // 240 dp converted to pixels; for example, 720 at density 3.
        int size = Math.round(240 * getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(requireContext());
        frame.addView(wheel, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.color_picker_title)
                .setView(frame)
                .setPositiveButton(R.string.common_ok, (dialog, which) -> {
                    Bundle result = new Bundle();
                    result.putInt(KEY_COLOR, wheel.getColor());
                    // Listeners registered for "color_picker" on the parent fragment manager
                    // receive the colour as an int.
                    getParentFragmentManager().setFragmentResult("color_picker", result);
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create();
    }
}
