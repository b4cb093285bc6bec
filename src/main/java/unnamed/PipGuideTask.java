package unnamed;

import com.velvitix.pokerrecorder.ui.permissions.AccessibilityPipGuideActivity;

/**
 * Guide work posted to the activity's handler: 0 opens settings, 1 refreshes the views, 2, 3 and
 * 5 run one poll round (each poll posts the next), 4 starts the guide presentation.
 */
public final class PipGuideTask implements Runnable {
    public final AccessibilityPipGuideActivity activity;
    public final int kind;

    public PipGuideTask(AccessibilityPipGuideActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                activity.openSettings();
                break;
            case 1:
                activity.updateViews();
                break;
            case 4:
                activity.startGuide();
                break;
            default:
                activity.pollState();
                break;
        }
    }
}
