package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * State of the trial-reward dialog that follows a bound promotion code: whether it shows, the
 * code, the bonus days and the deadline (epoch ms). It is also the sink of the promotion-code errors, which it
 * shows as toasts.
 */
class PromotionDialogState(private val context: Context) : MessageSink {
    @JvmField val showTrialDialog: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val promotionCode: MutableState<String?> = mutableStateOf(null)
    @JvmField val bonusDays: MutableState<Int?> = mutableStateOf(null)
    @JvmField val deadline: MutableState<Long> = mutableStateOf(0L)

    override fun show(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** Where DispatchFunction kind 4 sends the message of a failed promotion-code bind. */
interface MessageSink {
    fun show(message: String)
}
