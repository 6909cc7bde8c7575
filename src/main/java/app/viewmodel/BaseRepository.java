package app.viewmodel;

import androidx.lifecycle.ViewModel;

/** Base of the app's Koin-resolved view models. */
public class BaseRepository extends ViewModel {
}
