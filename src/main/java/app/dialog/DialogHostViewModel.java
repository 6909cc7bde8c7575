package app.dialog;

import androidx.lifecycle.ViewModel;

/** Resolved by ViewModelByIndexFromOwner index 1; no screen reads it, so it holds nothing. */
public class DialogHostViewModel extends ViewModel {
}
