package app.page;

import androidx.lifecycle.ViewModel;

/** Resolved by ViewModelByIndexFromOwner for indices outside 0 to 9; no screen reads it, so it holds nothing. */
public class PageViewModel extends ViewModel {
}
