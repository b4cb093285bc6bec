/*
 * A Runnable that carries four untyped arguments and a taskType that decides how they are cast and
 * used. Type 0 shows an activity popup on an Activity, using an ActivityConfigManager, an
 * ActivityConfig and a PopupActivityConfig, and records each popup shown. Type 1 rotates a
 * diagnostic video segment: it finishes the current encoder, sets one up on a new file and
 * releases a waiting thread through a CountDownLatch. The argument order must match the taskType,
 * or the casts throw ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;


import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
import com.velvitix.pokerrecorder.network.model.activity.PopupActivityConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.Date;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class MultiTaskRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int taskType;

    /**
     * For type 0, arg4 is the popup config; for type 1 it is the latch.
     */
    public MultiTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.taskType = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
    }

    @Override
    public final void run() {
        PopupActivityConfig config;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object obj = this.arg4;
        Object arg3 = this.arg3;
        // Any taskType other than 0 or 1 does nothing.
        switch (this.taskType) {
            case 0:
                Activity activity = (Activity) arg1;
                // The task may run after the activity has begun finishing. In that case the popup
                // is neither shown nor recorded.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    AppLogger.INSTANCE.warn("🎉 Activity 已销毁，取消显示弹窗");
                    return;
                }
                ActivityConfigManager activityConfigManager = (ActivityConfigManager) arg2;
                Logger2 appLogger = AppLogger.INSTANCE;
                ActivityConfig activityConfig = (ActivityConfig) arg3;
                appLogger.log("🎉 显示活动弹窗: " + activityConfig.getName());
                config = (PopupActivityConfig) obj;
                // Simple image popups are built as a PopupDialog. All others are rendered from
                // their JSON details by PopupLauncher.
                if (config.isSimpleImagePopup()) {
                    String name = activityConfig.getName();
                    appLogger.log("🎉 显示简单图片弹窗: " + name);
                    boolean z = config.getShouldShowCountdown();
                    Boolean countdown = config.getShowCountdown();
                    Date date = activityConfig.getEndTime();
                    appLogger.log("🎉 [DEBUG] show_countdown=" + z + ", showCountdown原始值=" + countdown + ", endTime=" + date);
                    String str = "source";
                    String imageUrl = config.getImageUrl();
                    String deepLinkUrl = config.getDeepLinkUrl();
                    // The success event is sent before the dialog is created. A missing image or
                    // deep-link URL is sent as an empty string, so the map never holds a null
                    // value.
                    Analytics.trackEvent("modal_request", MapsKt.mapOf(new Pair("status", "success"), new Pair("modal_id", String.valueOf(activityConfig.getId())), new Pair("modal_name", activityConfig.getName()), new Pair(str, "activity"), new Pair("popup_type", "simple_image"), new Pair("image_url", imageUrl != null ? imageUrl : ""), new Pair("deep_link_url", deepLinkUrl != null ? deepLinkUrl : "")));
                    try {
                        PopupDialog dialog = new PopupDialog(activity, config, activityConfig.getEndTime(), new CompositionDefaultProvider(4));
                        String id = String.valueOf(activityConfig.getId());
                        dialog.modalId = id;
                        String name2 = activityConfig.getName();
                        dialog.modalName = name2;
                        dialog.source = "activity";
                        dialog.show();
                        long id2 = activityConfig.getId();
                        // A null trigger frequency is recorded as "once", the same default the
                        // JSON path below uses.
                        String triggerFrequency = config.getTriggerFrequency();
                        if (triggerFrequency == null) {
                            triggerFrequency = "once";
                        }
                        // Recording comes only after show returns, so a popup whose creation or
                        // display throws is not counted as shown.
                        activityConfigManager.recordPopupShown(id2, triggerFrequency);
                    } catch (Exception e) {
                        AppLogger.INSTANCE.error(e, "🎉 显示简单图片弹窗失败");
                        String message = e.getMessage();
                        Pair[] analyticsParamArr = new Pair[6];
                        analyticsParamArr[0] = new Pair("status", "fail");
                        analyticsParamArr[1] = new Pair("modal_id", String.valueOf(activityConfig.getId()));
                        analyticsParamArr[2] = new Pair("modal_name", activityConfig.getName());
                        analyticsParamArr[3] = new Pair("source", "activity");
                        analyticsParamArr[4] = new Pair("popup_type", "simple_image");
                        // A null exception message is reported as unknown_error. The fail event
                        // carries fail_reason but not the image or link URLs.
                        analyticsParamArr[5] = new Pair("fail_reason", message != null ? message : "unknown_error");
                        Analytics.trackEvent("modal_request", MapsKt.mapOf(analyticsParamArr));
                    }
                    return;
                }
                JsonElement popupDetails = config.getPopupDetails();
                // With no details there is nothing to render, so nothing is shown or recorded.
                if (popupDetails == null) {
                    appLogger.warn("🎉 弹窗配置详情为空");
                    return;
                }
                try {
                    Gson gson = PopupLauncher.gson;
                    // The details are passed as their JSON text, and the two providers go along as
                    // further arguments.
                    PopupLauncher.show(activity, popupDetails.toString(), new CompositionDefaultProvider(2), new CompositionDefaultProvider(3));
                    long id3 = activityConfig.getId();
                    String triggerFrequency2 = config.getTriggerFrequency();
                    if (triggerFrequency2 == null) {
                        triggerFrequency2 = "once";
                    }
                    activityConfigManager.recordPopupShown(id3, triggerFrequency2);
                } catch (Exception e2) {
                    AppLogger.INSTANCE.error(e2, "🎉 显示活动弹窗失败");
                }
                return;
            case 1:
                Ref.ObjectRef holder = (Ref.ObjectRef) arg1;
                DiagnosticCaptureEngine engine = (DiagnosticCaptureEngine) arg2;
                File file = (File) arg3;
                // The caller waits on this latch, and counting it down in finally releases the
                // caller whether the rotation succeeds or throws.
                CountDownLatch latch = (CountDownLatch) obj;
                try {
                    // The finished encoder's result is stored in the shared holder before the new
                    // encoder is set up. If finishEncoder throws, the holder keeps its old value
                    // and no new encoder is created.
                    holder.element = engine.finishEncoder();
                    engine.setupEncoder(file);
                    // Sets the shared logger's tag before each message it logs.
                    AppLogger.INSTANCE.setTag("DiagCaptureEngine");
                    AppLogger.INSTANCE.info("视频 segment 已轮转: " + file.getName());
                } catch (Exception e) {
                    AppLogger.INSTANCE.setTag("DiagCaptureEngine");
                    AppLogger.INSTANCE.error(e, "视频 segment 轮转失败");
                } finally {
                    latch.countDown();
                }
                return;
            default:
                return;
        }
    }
}
