package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handler of a login screen: while enabled, back closes the screen.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackCallback(Activity activity, boolean enabled, int kind) {
        super(enabled);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
