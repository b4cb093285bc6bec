package unnamed

import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.velvitix.pokerrecorder.MainActivity
import com.bytedance.ads.convert.BDConvert
import com.velvitix.pokerrecorder.service.DiagnosticSegmentScheduler
import com.velvitix.pokerrecorder.service.OcrNativeRuntime
import com.velvitix.pokerrecorder.service.PostLoginDialogItem
import com.velvitix.pokerrecorder.service.PostLoginDialogManager
import com.velvitix.pokerrecorder.service.ScreenCaptureService
import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

/**
 * Shared Runnable: [kind] selects which action is run against [target].
 */
class SwitchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Runnable {
    /**
     * Each kind casts target to one fixed type, so a target of any other type throws
     * ClassCastException. Any kind not listed, including negative values, does nothing.
     */
    override fun run() {
        when (kind) {
            10 -> DiagnosticSegmentScheduler.runPendingRotationCheck(target as DiagnosticSegmentScheduler)
            15 -> BDConvert.init((target as MainActivity).applicationContext, target)
            17 -> {
                val activity = target as PhoneInputActivity
                val imm = activity.getSystemService("input_method") as InputMethodManager
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                imm.showSoftInput(activity.phoneEditText, 1)
                val controller = ViewCompat.getWindowInsetsController(activity.phoneEditText)
                if (controller != null) {
                    controller.show(WindowInsetsCompat.Type.ime())
                }
            }
            18 -> PostLoginDialogManager.invokeDialogShow(target as PostLoginDialogItem)
            20 -> (target as FeedbackPresenter).refresh()
            22 -> (target as ScreenCaptureService).requestStop()
            26 -> {
                val activity = target as VerificationCodeActivity
                activity.refreshInputStyles()
                // The keyboard is shown on the first code field only; an empty list just refreshes
                // the styles.
                if (!activity.codeInputs.isEmpty()) {
                    activity.showKeyboard(activity.codeInputs[0])
                }
            }
            // Cases 1-6, 8, 9, 11-14, 19, 23-25 and 27-29 were R8-merged library code (Compose,
            // Material, emoji2, coroutines, lifecycle, SolarEngine SDK); they stand in SwitchRunnable.lib.kt.
        }
    }
}
