package unnamed

import android.os.CountDownTimer
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity

/**
 * The one-second countdowns of the SMS code screen and the activity popup (R8 merged them into one
 * class): the 60 s resend lock, the popup's countdown to its end time, and the popup's forced-read
 * delay before the close button appears.
 */
class ResendCountdownTimer private constructor(
    millis: Long,
    private val kind: Int,
    private val activity: VerificationCodeActivity?,
    private val popup: PopupDialog?
) : CountDownTimer(millis, 1000L) {

    /** Resend lock on the SMS code screen. */
    constructor(activity: VerificationCodeActivity) : this(60_000L, 0, activity, null)

    /** The popup's countdown boxes, refreshed every second until the end time. */
    constructor(remainingMillis: Long, popup: PopupDialog) : this(remainingMillis, 1, null, popup)

    /** Forced reading: the close button is shown when the time is up. */
    constructor(popup: PopupDialog, forcedReadMillis: Long) : this(forcedReadMillis, 2, null, popup)

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> activity!!.resendButton.text = "${(millisUntilFinished + 999L) / 1000L}秒后重新发送"
            1 -> popup!!.updateCountdown()
            else -> {}
        }
    }

    override fun onFinish() {
        when (kind) {
            0 -> {
                val screen = activity!!
                screen.timerStarted = false
                screen.resendButton.isEnabled = true
                screen.resendButton.text = "重新发送"
            }
            1 -> popup!!.updateCountdown()
            else -> popup!!.hiddenCloseButton?.let { button ->
                button.visibility = android.view.View.VISIBLE
                button.animate().alpha(1.0f).setDuration(300L).start()
            }
        }
    }
}
