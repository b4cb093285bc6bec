package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the WeChat payment outcome from PaymentLauncher and hands it to the screen's callback
 * on the main thread, within the view model's scope (dropped once the screen's view model is
 * cleared). Confirming the order stays with the screen.
 */
class PaymentResultHandler(
    private val onResult: (PaymentResult) -> Unit,
    private val viewModel: ViewModel,
) : (PaymentResult) -> Unit {
    override fun invoke(result: PaymentResult) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            onResult(result)
        }
    }
}
