package home

import base.BaseViewModel

/** The main home screen's view model; the feed reads remote config directly. */
class HomeViewModel : BaseViewModel()
