package app.viewmodel

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

/** A screen fragment: once its view exists, it sets up the views, then observes its view model. */
abstract class BaseFragment : Fragment() {

    abstract fun getViewModel(): BaseViewModel

    open fun setupViews() {
    }

    open fun observeViewModel() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }
}
