package splashlogic

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The screens the splash can open next. */
enum class SplashDestination { ONBOARDING, HOME }

/** The splash screen's loading progress (0 to 100) and the screen it opens when done. */
class SplashViewModel : ViewModel() {
    private val destinations = Channel<SplashDestination>(Channel.BUFFERED)
    private val progress = MutableStateFlow(0)

    @JvmField
    val events: Flow<SplashDestination> = destinations.receiveAsFlow()

    @JvmField
    val state: StateFlow<Int> = progress.asStateFlow()

    fun setProgress(value: Int) {
        progress.value = value
    }

    fun open(destination: SplashDestination) {
        destinations.trySend(destination)
    }
}
