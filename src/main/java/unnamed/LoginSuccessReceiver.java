/*
 * Broadcast receiver that reacts only to the login-success action by retrying the model cache
 * preload, logging the outcome, and then refreshing the application's common configuration.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvitix.pokerrecorder.PokerRecorderApplication;
import com.velvitix.pokerrecorder.service.ModelCachePreloader;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessReceiver extends BroadcastReceiver {
    public final PokerRecorderApplication application;

    public LoginSuccessReceiver(PokerRecorderApplication pokerRecorderApplication) {
        this.application = pokerRecorderApplication;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        PokerRecorderApplication pokerRecorderApplication = this.application;
        // A null intent or any other action returns before doing any work.
        if (!Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.velvitix.pokerrecorder.LOGIN_SUCCESS")) {
            return;
        }
        // Preload failures are logged and swallowed, so the config refresh below runs whether or
        // not the retry succeeds.
        try {
            ModelCachePreloader.Companion.getInstance(pokerRecorderApplication).retryPreload();
            AppLogger.instance.info("登录成功后重新触发启动阶段模型准备");
        } catch (Exception e) {
            AppLogger.instance.error(e, "登录成功后重新触发模型准备失败");
        }
        pokerRecorderApplication.refreshCommonConfigAfterLogin();
    }
}
