package unnamed;

import android.window.OnBackInvokedCallback;

import com.velvitix.pokerrecorder.ui.permissions.AccessibilityPipGuideActivity;

import java.lang.ref.WeakReference;

/**
 * One back callback for several targets; kind decides how target is cast, so a mismatched pair
 * throws ClassCastException.
 */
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
            default: {
                ((Runnable)object).run();
                return;
            }
            case 3: {
                ((ActionCallback)object).invoke();
                return;
            }
            case 2: {
                ((BackPressHandler)object).onBackPressed();
                return;
            }
            // Only kind 1 accepts a null target; the other kinds call it directly.
            case 1: {
                NoArgFunction callback = (NoArgFunction)object;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            // Kind 0 falls out of the switch and closes the guide with reason "user_back".
            case 0: 
        }
        AccessibilityPipGuideActivity activity = (AccessibilityPipGuideActivity)object;
        WeakReference instanceRef = AccessibilityPipGuideActivity.instanceRef;
        activity.closeGuide("user_back");
    }
}
