package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity
import kotlinx.coroutines.launch

/** Click handler of the code screen: action 0 is the back button, any other the resend button. */
class ActionClickListener(private val activity: VerificationCodeActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (action == 0) {
            activity.cancelVerification()
        } else {
            activity.lifecycleScope.launch { resendVerificationCode(activity) }
        }
    }
}
