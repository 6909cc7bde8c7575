package app.shared;

import androidx.lifecycle.ViewModel;

/** Resolved by ViewModelByIndex index 10 and ViewModelByIndexFromOwner 7 and 9; no screen reads it, so it holds nothing. */
public class SharedViewModel extends ViewModel {
}
