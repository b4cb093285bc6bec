/*
 * Watches one code box, chosen by index, and keeps the row of boxes filled and focused as digits
 * arrive. A single digit moves focus to the next box, or hides the keyboard at the last box.
 * Several digits at once are spread over this box and the boxes after it. The activity's
 * isFillingInputs flag keeps the watcher from reacting to its own setText calls. Both digit paths
 * ask the activity to submit if the code is complete, and styles are refreshed at the end.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity

/**
 * 验证码输入监听器
 */
class VerificationCodeWatcher(
    private val activity: VerificationCodeActivity,
    private val index: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // While isFillingInputs is set, this watcher is filling the boxes itself, so the setText calls
        // below return here at once instead of spreading digits again.
        if (activity.isFillingInputs) return

        val sInput = s?.toString() ?: ""
        // Typing any non-empty text clears an error state that is being shown, before the digits
        // are handled.
        if (activity.hasError && sInput.isNotEmpty()) {
            activity.hasError = false
            activity.refreshInputStyles()
        }

        // Non-digit characters are dropped, so "12a" counts as two digits and takes the
        // multi-digit path.
        val digits = sInput.filter { it.isDigit() }
        val currentIndex = index

        // Handle auto-fill (>1 chars)
        if (digits.length > 1) {
            val raw = digits.filter { it.isDigit() }
            if (raw.isEmpty()) return
            activity.isFillingInputs = true
            try {
                // Clearing this box and the ones after it first means no old digits are left
                // behind when fewer digits are pasted.
                val inputs = activity.codeInputs
                // Clear from currentIndex
                for (i in currentIndex until inputs.size) {
                    inputs[i].setText("")
                }

                var targetIndex = currentIndex
                // Extra digits are dropped: with four boxes, pasting "123456" into index 2 puts 1
                // and 2 in boxes 2 and 3 and ignores the rest.
                for (ch in raw) {
                    if (targetIndex < inputs.size) {
                        inputs[targetIndex].setText(ch.toString())
                        inputs[targetIndex].setSelection(1)
                        targetIndex++
                    } else {
                        break
                    }
                }
            } finally {
                activity.isFillingInputs = false
            }

            // Move focus to the next empty input or last input
            val next = activity.codeInputs.indexOfFirst { it.text.isNullOrEmpty() }
            // indexOfFirst gives -1 when every box is filled, which falls outside 0..3 and so
            // clears focus and hides the keyboard.
            if (next in 0..3) {
                activity.codeInputs[next].requestFocus()
                activity.showKeyboard(activity.codeInputs[next])
            } else {
                activity.codeInputs.last().clearFocus()
                val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                activity.currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
            }

            activity.submitIfComplete()
            activity.refreshInputStyles()
            return
        }

        // Handle single input
        if (digits.length == 1) {
            // Focus auto-move to next input when a single char is entered
            if (currentIndex < 3) {
                // Index 3 is treated as the last box here, the same as in the 0..3 range above.
                activity.codeInputs[currentIndex + 1].let {
                    it.requestFocus()
                    activity.showKeyboard(it)
                }
            } else {
                activity.codeInputs[currentIndex].clearFocus()
                val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                activity.currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
            }
            activity.submitIfComplete()
        }

        activity.refreshInputStyles()
    }
}
