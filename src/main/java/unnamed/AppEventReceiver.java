package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.velvitix.pokerrecorder.ui.floatingwindow.service.MultiFloatingWindowService;
import com.velvitix.pokerrecorder.ui.permissions.AccessibilityPipGuideActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 应用事件接收器
 *
 * 根据 kind 区分不同场景的事件接收：
 * 0 - 无障碍画中画引导广播（切换步骤、关闭引导、熄屏）
 * 1 - 用户登录成功广播
 * 2 - 转交给 ChangeObserver 处理
 * 3 - 约束跟踪广播（充电状态、电量、存储空间）
 * 其他 - 配置变化广播
 */
public final class AppEventReceiver extends BroadcastReceiver {
    /**
     * kind picks the onReceive branch and how target is cast; a target of the wrong type throws
     * ClassCastException on the first broadcast.
     */
    public final int kind;
    public final Object target;

    public AppEventReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                AccessibilityPipGuideActivity guideActivity = (AccessibilityPipGuideActivity) receiver;
                // Step toggles between 1 and 2 only when no step is forced; views refresh either
                // way.
                if (Intrinsics.areEqual(action, guideActivity.getStepAction())) {
                    RouteState guideState = guideActivity.state;
                    if (guideState.result == null) {
                        guideState.mode = guideState.mode == 1 ? 2 : 1;
                    }
                    guideActivity.updateViews();
                    // A failed picture-in-picture update is caught and ends the guide instead of
                    // escaping onReceive.
                    try {
                        guideActivity.setPictureInPictureParams(guideActivity.buildPipParams());
                    } catch (Throwable e) {
                        guideActivity.finishWithReason("pip_update_failed");
                    }
                    // Logged even when the guide was just finished because the update failed.
                    guideActivity.logStatus("step_changed", null);
                } else if (Intrinsics.areEqual(action, guideActivity.getCloseAction())) {
                    guideActivity.finishWithReason("user_closed");
                } else if (Intrinsics.areEqual(action, "android.intent.action.SCREEN_OFF")) {
                    guideActivity.finishWithReason("screen_off");
                }
                break;
            case 1:
                Logger2 lg = AppLogger.logger;
                lg.info("\ud83c\udf89 \u6536\u5230\u7528\u6237\u767b\u5f55\u6210\u529f\u5e7f\u64ad");
                ActivityConfigManager manager = (ActivityConfigManager) receiver;
                manager.getClass();
                lg.info("\ud83c\udf89 \u5904\u7406\u767b\u5f55\u6210\u529f\u4e8b\u4ef6");
                PendingPopup pendingPopup = manager.pendingPopup;
                Activity activity = manager.pendingActivity;
                // Both the popup and the activity must be pending; if either is missing nothing is
                // cleared or shown.
                if (pendingPopup != null && activity != null) {
                    // Pending state is cleared on both paths, so a later login broadcast finds
                    // nothing left to show.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        lg.warn("\ud83c\udf89 \u5f85\u663e\u793a\u5f39\u7a97\u7684 Activity \u5df2\u9500\u6bc1\uff0c\u53d6\u6d88\u663e\u793a");
                        manager.pendingPopup = null;
                        manager.pendingActivity = null;
                    } else {
                        // Cleared before showPopup, so the popup is not left pending even if
                        // showing it throws.
                        manager.pendingPopup = null;
                        manager.pendingActivity = null;
                        lg.info("\ud83c\udf89 \u767b\u5f55\u6210\u529f\uff0c\u5f00\u59cb\u663e\u793a\u5f85\u5904\u7406\u7684\u6d3b\u52a8\u5f39\u7a97");
                        manager.showPopup(activity, pendingPopup.content, pendingPopup.options);
                    }
                } else {
                    lg.info("\ud83c\udf89 \u6ca1\u6709\u5f85\u663e\u793a\u7684\u6d3b\u52a8\u5f39\u7a97");
                }
                break;
            case 2:
                ((ChangeObserver) receiver).onChange();
                break;
            // Kind 3 (WorkManager's battery and storage constraint trackers, library code) is kept
            // in AppEventReceiver.lib.java.
            default:
                // Unlike the other branches a null intent is tolerated, and the service's current
                // configuration is read rather than anything carried by the intent.
                if ("android.intent.action.CONFIGURATION_CHANGED".equals(intent != null ? intent.getAction() : null)) {
                    MultiFloatingWindowService service = (MultiFloatingWindowService) receiver;
                    Configuration newConfig = service.getResources().getConfiguration();
                    Intrinsics.checkNotNullExpressionValue(newConfig, "getConfiguration(...)");
                    service.handleScreenChange(newConfig);
                }
                break;
        }
    }
}
