/*
 * Reacts to a popup dialog's dismissal by logging it and cancelling the host's countdown and
 * forced-read timers where set. It then runs the host's callback if one is set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;
import android.os.CountDownTimer;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PopupDialog host;

    public DialogDismissListener(PopupDialog host) {
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppLogger.INSTANCE.info("活动图片弹窗已关闭");
        CountDownTimer countDownTimer = this.host.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CountDownTimer countDownTimer2 = this.host.forcedReadTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        // The callback runs after both timers have been cancelled.
        Function0 function0 = this.host.callbacks;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
