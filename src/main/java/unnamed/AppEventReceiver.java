/*
 * Routes broadcast intents to one owner object, chosen by the kind code fixed at construction, and
 * casts the target to the type that kind expects. Whoever registers the receiver must therefore
 * pair kind and target correctly. Kind 0 drives a picture-in-picture guide activity: its step
 * action flips the guide mode and refreshes views and PiP params, while close or screen-off
 * actions end the guide with a reason. Kind 2 forwards to a ChangeObserver. Every other kind takes
 * the default branch, which reacts only to configuration changes on a floating-window service.
 */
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
    public final int kind;
    public final Object target;

    public AppEventReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Held untyped, so each branch casts it; a mismatched target throws ClassCastException
        // when that branch runs.
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                AccessibilityPipGuideActivity guideActivity = (AccessibilityPipGuideActivity) receiver;
                if (Intrinsics.areEqual(action, guideActivity.getStepAction())) {
                    RouteState guideState = guideActivity.state;
                    if (guideState.result == null) {
                        // Toggles mode between 1 and 2, and any other value becomes 1: 1 -> 2, 2
                        // -> 1, 0 -> 1. The mode is left unchanged once a result has been set, but
                        // the views, PiP params and log below still update.
                        guideState.mode = guideState.mode == 1 ? 2 : 1;
                    }
                    guideActivity.updateViews();
                    // Any Throwable from building or applying the PiP params closes the guide with
                    // reason pip_update_failed instead of escaping onReceive. The step_changed log
                    // after this block still runs.
                    try {
                        guideActivity.setPictureInPictureParams(guideActivity.buildPipParams());
                    } catch (Throwable e) {
                        guideActivity.finishWithReason("pip_update_failed");
                    }
                    guideActivity.logStatus("step_changed", null);
                } else if (Intrinsics.areEqual(action, guideActivity.getCloseAction())) {
                    guideActivity.finishWithReason("user_closed");
                } else if (Intrinsics.areEqual(action, "android.intent.action.SCREEN_OFF")) {
                    guideActivity.finishWithReason("screen_off");
                }
                break;
            // Kind 1 (ActivityConfigManager's login-success receiver, which ActivityConfigManager.kt
            // now declares itself; nothing builds kind 1) is kept in AppEventReceiver.lib.java.
            case 2:
                ((ChangeObserver) receiver).onChange();
                break;
            // Kind 3 (WorkManager's battery and storage constraint trackers, library code) is kept
            // in AppEventReceiver.lib.java.
            default:
                // A null intent gives a null action, which never equals the constant, so nothing
                // happens.
                if ("android.intent.action.CONFIGURATION_CHANGED".equals(intent != null ? intent.getAction() : null)) {
                    MultiFloatingWindowService service = (MultiFloatingWindowService) receiver;
                    // The new configuration is read from the service's own resources; the intent
                    // supplies only the trigger.
                    Configuration newConfig = service.getResources().getConfiguration();
                    Intrinsics.checkNotNullExpressionValue(newConfig, "getConfiguration(...)");
                    service.handleScreenChange(newConfig);
                }
                break;
        }
    }
}
