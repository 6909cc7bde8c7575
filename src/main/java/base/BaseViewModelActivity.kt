package base

import androidx.appcompat.app.AppCompatActivity

/** Base of screens that hold their own view model. */
abstract class BaseViewModelActivity : AppCompatActivity()
