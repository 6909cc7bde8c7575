/*
 * Koin module declaring the refine screen's two view models, built by constructor reference so
 * Koin supplies their constructor arguments.
 */
package removebg

import editor.RemoveBackgroundMainEditorViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/** The cut-out refine screen's view models. */
object RemoveBackgroundModule {
    @JvmField
    val module = module {
        viewModelOf(::RemoveBackgroundViewModel)
        viewModelOf(::RemoveBackgroundMainEditorViewModel)
    }
}
