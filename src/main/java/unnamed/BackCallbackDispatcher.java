/*
 * Routes a platform back-invoked event to one of several targets, chosen by an integer kind fixed
 * at construction. The single target object is cast to whatever type that kind expects.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.velvitix.pokerrecorder.ui.permissions.AccessibilityPipGuideActivity;

import kotlin.jvm.functions.Function0;

public final class BackCallbackDispatcher implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        Object object = this.target;
        switch (this.kind) {
            // Any kind other than 0 to 3 expects a Runnable, and a target of another type fails
            // with ClassCastException.
            default: {
                ((Runnable)object).run();
                return;
            }
            case 3: {
                ((Function0)object).invoke();
                return;
            }
            case 2: {
                ((android.app.Activity)object).onBackPressed();
                return;
            }
            case 1: {
                // Kind 1 accepts a null callback and then does nothing on back.
                Function0 callback = (Function0)object;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 0: 
        }
        // Kind 0 falls through its empty case label to here and closes the guide screen with the
        // reason user_back.
        AccessibilityPipGuideActivity activity = (AccessibilityPipGuideActivity)object;
        activity.finishWithReason("user_back");
    }
}
