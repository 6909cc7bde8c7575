package results;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import callbacks.ColorPickedCallback;
import picker.ColorPickerDialog;

/** Hands a fragment result on to a callback; kind 1 hands the picked colour to a ColorPickedCallback. */
public final class FragmentResultRelay implements FragmentResultListener {
    public final Object callback;
    public final int kind;

    public FragmentResultRelay(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        ((ColorPickedCallback) callback).onColorPicked(result.getInt(ColorPickerDialog.KEY_COLOR));
    }
}
