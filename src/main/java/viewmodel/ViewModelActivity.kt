package viewmodel

import androidx.lifecycle.ViewModel

/** A screen with its own view model. */
abstract class ViewModelActivity : app.viewmodel.BaseActivity() {
    abstract fun getViewModel(): ViewModel
}
