package app.compose;

import androidx.lifecycle.ViewModel;

/** Resolved by ViewModelByIndex index 2; no screen reads it, so it holds nothing. */
public class ComposeViewModel extends ViewModel {
}
