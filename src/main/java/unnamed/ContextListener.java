/*
 * Runs Hilt-style member injection for three login screens at the moment their context becomes
 * available. The activity and a kind code are stored at construction. onContextAvailable then
 * casts the activity by kind, marks it injected, and calls that screen's inject method on its
 * generated component. The injected flag makes any later callback for the same activity do
 * nothing.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity;
import com.velvitix.pokerrecorder.ui.auth.WebViewActivity;
import com.velvitix.pokerrecorder.ui.auth.WelcomeActivity;

/**
 * Injects a login screen's fields once, as soon as its context is available (before onCreate).
 * kind 1 is PhoneInputActivity, 3 WebViewActivity, 4 WelcomeActivity.
 */
public final class ContextListener implements OnContextAvailableListener {
    /**
     * Kept as Object so one listener class can serve all three activity types; each branch casts
     * it.
     */
    public final Object activity;
    public final int kind;

    public ContextListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Any kind other than 1 or 3 falls to the WelcomeActivity branch, so the stored activity
        // must match its kind or the cast throws ClassCastException.
        switch (this.kind) {
            case 1: {
                PhoneInputActivity target = (PhoneInputActivity) this.activity;
                if (!target.injected) {
                    // The flag is set before injecting, so a second call for this activity skips
                    // injection.
                    target.injected = true;
                    ((ActivityInjectionEntryPoint) target.generatedComponent()).injectPhoneInputActivity(target);
                }
                break;
            }
            case 3: {
                WebViewActivity target = (WebViewActivity) this.activity;
                if (!target.injected) {
                    target.injected = true;
                    ((ActivityServiceEntryPoint) target.generatedComponent()).injectWebViewActivity(target);
                }
                break;
            }
            // Kind 4 is handled here together with every other unmatched value.
            default: {
                WelcomeActivity target = (WelcomeActivity) this.activity;
                if (!target.injected) {
                    target.injected = true;
                    ((ActivityBindingEntryPoint) target.generatedComponent()).injectWelcomeActivity(target);
                }
                break;
            }
        }
    }
}
