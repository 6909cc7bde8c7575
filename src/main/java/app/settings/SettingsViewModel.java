package app.settings;

import androidx.lifecycle.ViewModel;

/** Resolved by ViewModelByIndex index 12; no screen reads it, so it holds nothing. */
public class SettingsViewModel extends ViewModel {
}
