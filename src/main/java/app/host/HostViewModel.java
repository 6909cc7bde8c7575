package app.host;

import androidx.lifecycle.ViewModel;

/** Resolved by ViewModelByIndex index 11; no screen reads it, so it holds nothing. */
public class HostViewModel extends ViewModel {
}
