package app.viewmodel

/** Base of the view models behind BaseFragment screens. */
abstract class BaseViewModel : base.BaseViewModel()
