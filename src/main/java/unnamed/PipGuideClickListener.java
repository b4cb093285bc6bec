package unnamed;

import android.view.View;

import com.velvitix.pokerrecorder.ui.permissions.AccessibilityPipGuideActivity;

/**
 * Buttons of the full-screen guide. 0 continues: before settings were opened it starts the guide,
 * afterwards it returns to settings by shrinking into picture-in-picture. 1 closes the guide.
 */
public final class PipGuideClickListener implements View.OnClickListener {
    public final AccessibilityPipGuideActivity activity;
    public final int kind;

    public PipGuideClickListener(AccessibilityPipGuideActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind != 0) {
            activity.finishWithReason("user_closed");
        } else if (!activity.state.enabled) {
            activity.startGuide();
        } else {
            try {
                activity.enterPictureInPictureMode(activity.buildPipParams());
            } catch (RuntimeException e) {
                AppLogger.instance.logThrowable(e, "进入权限引导画中画失败，回退系统设置");
                activity.finishWithReason("pip_unavailable");
            }
        }
    }
}
