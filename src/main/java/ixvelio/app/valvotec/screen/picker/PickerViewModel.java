package ixvelio.app.valvotec.screen.picker;

import androidx.lifecycle.ViewModel;

/** Resolved by ViewModelByIndex index 8; no screen reads it, so it holds nothing. */
public class PickerViewModel extends ViewModel {
}
