package app.content;

import androidx.lifecycle.ViewModel;

/** Resolved by ViewModelByIndexFromOwner index 2; no screen reads it, so it holds nothing. */
public class ContentViewModel extends ViewModel {
}
