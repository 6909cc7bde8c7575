package app.dialog;

import androidx.lifecycle.ViewModel;

/** Resolved by ViewModelByIndex index 1; no screen reads it, so it holds nothing. */
public class DialogViewModel extends ViewModel {
}
