package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Coroutine lambda that runs the delayed startup sequence.
 */
class DelayedLaunchLambda(
    private val deckSetup: FocusRequester,
    private val cb: SoftwareKeyboardController?,
    private val viewModel: CustomModeInputViewModel,
) {

    /**
     * The steps run in a fixed order with pauses of 100, 50 and 200 ms. The task launches about
     * 350 ms after the start.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Wait 100ms, then focus the input field
        delay(100L)
        deckSetup.requestFocus()

        // Wait 50ms, then show the keyboard if a controller is present
        delay(50L)
        // Skipped when no keyboard controller was given.
        cb?.let {
            it.show()
        }

        // Wait 200ms, then launch the view model task
        delay(200L)
        val vm = viewModel
        val coroutineScope = vm.viewModelScope
        coroutineScope.launch(block = ViewModelTaskLambda(vm))
    }
}
