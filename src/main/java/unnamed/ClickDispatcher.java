/*
 * Routes a click to one of two activity screens chosen by kind, and casts the activity and the
 * target on each click. Kind 0 treats them as an AccessibilityPipGuideActivity and a
 * PipGuideOverlay: it may switch the route mode, refreshes the overlay text and logs a step
 * change. Any other kind treats them as a VerificationCodeActivity and a CodeInputEditText: after
 * an error it resets the code inputs, otherwise it focuses the field and shows the keyboard for
 * it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.velvitix.pokerrecorder.ui.auth.CodeInputEditText;
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity;
import com.velvitix.pokerrecorder.ui.permissions.AccessibilityPipGuideActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Must match the activity and target types used in onClick, because a mismatch throws
     * ClassCastException at click time rather than at construction.
     */
    public final int kind;
    public final Activity activity;
    public final Object target;

    public ClickDispatcher(Activity activity, Object target, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AccessibilityPipGuideActivity accessibilityPipGuideActivity = (AccessibilityPipGuideActivity) this.activity;
                RouteState routeState = accessibilityPipGuideActivity.state;
                // While result is null, mode toggles between 1 and 2, and any other mode becomes 1.
                // The overlay text and the status log are updated on every click.
                if (routeState.result == null) {
                    routeState.mode = routeState.mode == 1 ? 2 : 1;
                }
                ((PipGuideOverlay) this.target).updateText();
                accessibilityPipGuideActivity.logStatus("step_changed", null);
                break;
            default:
                VerificationCodeActivity verificationCodeActivity = (VerificationCodeActivity) this.activity;
                if (verificationCodeActivity.hasError) {
                    verificationCodeActivity.resetCodeInputs();
                    break;
                } else {
                    CodeInputEditText codeInputEditText = (CodeInputEditText) this.target;
                    codeInputEditText.requestFocus();
                    verificationCodeActivity.showKeyboard(codeInputEditText);
                    break;
                }
        }
    }
}
