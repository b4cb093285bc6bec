/*
 * Starts an activity only when some activity resolves the intent, first marking an external
 * navigation on AppIconManager. Returns the intent once started, or null when nothing resolves it
 * or any step throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.velvitix.pokerrecorder.service.AppIconManager;

public abstract class ExternalIntentLauncher {
    public static final Intent launch(Context context, Intent intent) {
        try {
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                try {
                    // A failure here is only logged, so the launch still goes ahead.
                    AppIconManager.Companion.getInstance(context).markExternalNavigation();
                } catch (Exception e) {
                    AppLogger.a.warn(e, "标记外部跳转失败");
                }
                context.startActivity(intent);
            } else {
                intent = null;
            }
            return intent;
        } catch (Exception e2) {
            return null;
        }
    }
}
