package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * State of the trial-reward dialog that follows a bound promotion code: whether it shows, the
 * code, the bonus days and the deadline (epoch ms).
 */
class PromotionDialogState {
    @JvmField val showTrialDialog: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val promotionCode: MutableState<String?> = mutableStateOf(null)
    @JvmField val bonusDays: MutableState<Int?> = mutableStateOf(null)
    @JvmField val deadline: MutableState<Long> = mutableStateOf(0L)
}
