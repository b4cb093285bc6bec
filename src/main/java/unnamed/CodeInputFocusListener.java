/*
 * Keeps the verification-code screen in step with focus on one code input. On gaining focus it
 * logs the field, clears any shown error and opens the keyboard. On losing focus it only logs.
 * Both cases end by having the owning activity restyle all inputs.
 */
package unnamed;

import android.view.View;

import com.velvitix.pokerrecorder.ui.auth.CodeInputEditText;
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity;

import java.util.Iterator;

public final class CodeInputFocusListener implements View.OnFocusChangeListener {

    /**
     * Position of this input in the code row, used in log text and to choose the error path (0 is
     * the first field).
     */
    public final int index;
    public final VerificationCodeActivity activity;
    public final CodeInputEditText input;

    public CodeInputFocusListener(int index, VerificationCodeActivity activity, CodeInputEditText input) {
        this.index = index;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        VerificationCodeActivity verificationCodeActivity = this.activity;
        int i = this.index;
        if (z) {
            Logger2 logger = AppLogger.logger;
            logger.tag("VerificationCodeActivity");
            logger.log("Input field " + i + " gained focus");
            // With an error shown, field 0 clears every input's text and the error flag itself and
            // keeps the keyboard on this input. Any other field hands off to resetCodeInputs, and
            // this listener requests no keyboard in that branch.
            if (verificationCodeActivity.hasError) {
                if (i != 0) {
                    verificationCodeActivity.resetCodeInputs();
                } else {
                    Iterator it = verificationCodeActivity.codeInputs.iterator();
                    while (it.hasNext()) {
                        ((CodeInputEditText) it.next()).setText("");
                    }
                    verificationCodeActivity.hasError = false;
                    verificationCodeActivity.refreshInputStyles();
                    verificationCodeActivity.showKeyboard(this.input);
                }
            } else {
                verificationCodeActivity.showKeyboard(this.input);
            }
        } else {
            Logger2 logger = AppLogger.logger;
            logger.tag("VerificationCodeActivity");
            logger.log("Input field " + i + " lost focus");
        }
        // Runs on both gain and loss, so styles match the new focus even after the error branch
        // already refreshed them.
        verificationCodeActivity.refreshInputStyles();
    }
}
