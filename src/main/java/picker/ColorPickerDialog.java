package picker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ixvelio.app.valvotec.R;

/** Lists the colours to choose from; the chosen one is sent as fragment result "color_picker". */
public class ColorPickerDialog extends DialogFragment {
    public static final String KEY_COLOR = "color";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int[] colors = getResources().getIntArray(R.array.color_picker_values);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.color_picker_title)
                .setItems(R.array.color_picker_names, (dialog, which) -> {
                    Bundle result = new Bundle();
                    result.putInt(KEY_COLOR, colors[which]);
                    getParentFragmentManager().setFragmentResult("color_picker", result);
                })
                .create();
    }
}
