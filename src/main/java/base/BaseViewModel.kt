package base

import androidx.lifecycle.ViewModel

/** Base of the view models that BaseActivity screens provide. */
abstract class BaseViewModel : ViewModel()
