/*
 * Handles cancellation of a PopupDialog by a background tap or the back key: it writes a log line
 * saying so, then reports the close to the owning dialog with reason "background_tap".
 */
package unnamed;

import android.content.DialogInterface;

public final class BackgroundCancelListener implements DialogInterface.OnCancelListener {
    public final PopupDialog owner;

    public BackgroundCancelListener(PopupDialog popupDialog) {
        this.owner = popupDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        AppLogger.a.a("用户通过背景/返回键关闭弹窗");
        this.owner.trackClose("background_tap");
    }
}
