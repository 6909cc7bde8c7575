package base

import android.os.Bundle
import androidx.annotation.DrawableRes

/** Screens with a view model, view and observer set-up hooks and a confirm dialog. */
abstract class BaseActivity : app.viewmodel.BaseActivity() {

    open fun provideViewModel(): BaseViewModel? = null

    open fun setupViews() {}

    open fun setupObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupObservers()
    }

    /** Null texts take the dialog's default labels. */
    fun showConfirmDialog(
        @DrawableRes icon: Int? = null,
        title: String? = null,
        message: String,
        cancel: String? = null,
        sure: String? = null,
        onPositive: () -> Unit,
        onNegative: () -> Unit = {}
    ) {
        app.viewmodel.BaseActivity.showDialog(this, icon, title, message, sure, cancel, onPositive, onNegative)
    }

    /** Shows the error's message with a retry button. */
    fun showErrorDialog(error: Any?, title: String?, onRetry: () -> Unit) {
        app.viewmodel.BaseActivity.showDialog(this, null, title, error.toString(), getString(ixvelio.app.valvotec.R.string.common_retry), null, onRetry, null)
    }
}
