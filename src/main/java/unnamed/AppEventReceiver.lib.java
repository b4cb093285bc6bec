package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.velvitix.pokerrecorder.ui.floatingwindow.service.MultiFloatingWindowService;
import com.velvitix.pokerrecorder.ui.permissions.AccessibilityPipGuideActivity;

import java.lang.ref.WeakReference;

// Library copy (androidx.work BroadcastReceiverConstraintTracker receivers: charging, battery not
// low, storage not low) that R8 merged into AppEventReceiver as kind 3; moved here verbatim, not
// compiled.
final class AppEventReceiverLib {
    public void onReceive(Context context, Intent intent, Object receiver) {
        switch (3) {
            case 3:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ReceiverConstraintTracker tracker = (ReceiverConstraintTracker) receiver;
                // The tracker's own kind selects charging, battery or storage handling; any value
                // other than 0 and 1 is treated as storage.
                switch (tracker.kind) {
                    case 0:
                        String action2 = intent.getAction();
                        if (action2 == null) {
                            break;
                        } else {
                            RecordingTelemetry chargeTelemetry = RecordingTelemetry.getInstance();
                            int chargingStable = BatteryChargingTracker.$stable;
                            chargeTelemetry.getClass();
                            // Unlisted actions leave the tracked state unchanged.
                            switch (action2) {
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    tracker.setState(Boolean.FALSE);
                                    break;
                                case "android.os.action.DISCHARGING":
                                    tracker.setState(Boolean.FALSE);
                                    break;
                                case "android.os.action.CHARGING":
                                    tracker.setState(Boolean.TRUE);
                                    break;
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                    tracker.setState(Boolean.TRUE);
                                    break;
                            }
                        }
                        break;
                    case 1:
                        if (intent.getAction() == null) {
                            break;
                        } else {
                            RecordingTelemetry telemetry = RecordingTelemetry.getInstance();
                            int batteryStable = BatteryNotLowTracker.$stable;
                            intent.getAction();
                            telemetry.getClass();
                            // getAction is read several times; only this last read is used.
                            String action3 = intent.getAction();
                            if (action3 != null) {
                                // Matches on hashCode first, then equals; a hash match with a
                                // different string leaves the state unchanged.
                                switch (action3.hashCode()) {
                                    case -1980154005:
                                        if (!action3.equals("android.intent.action.BATTERY_OKAY")) {
                                            break;
                                        } else {
                                            tracker.setState(Boolean.TRUE);
                                            break;
                                        }
                                    case 490310653:
                                        if (!action3.equals("android.intent.action.BATTERY_LOW")) {
                                            break;
                                        } else {
                                            tracker.setState(Boolean.FALSE);
                                            break;
                                        }
                                }
                            }
                        }
                        break;
                    default:
                        if (intent.getAction() == null) {
                            break;
                        } else {
                            RecordingTelemetry telemetry2 = RecordingTelemetry.getInstance();
                            int storageStable = StorageNotLowTracker.$stable;
                            intent.getAction();
                            telemetry2.getClass();
                            String action4 = intent.getAction();
                            if (action4 != null) {
                                // Same hash-then-equals matching as the battery branch; unlisted
                                // actions change nothing.
                                switch (action4.hashCode()) {
                                    case -1181163412:
                                        if (!action4.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                            break;
                                        } else {
                                            tracker.setState(Boolean.FALSE);
                                            break;
                                        }
                                    case -730838620:
                                        if (!action4.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                            break;
                                        } else {
                                            tracker.setState(Boolean.TRUE);
                                            break;
                                        }
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }
}

// ActivityConfigManager's login-success receiver that R8 merged into AppEventReceiver as kind 1;
// ActivityConfigManager.kt declares its own loginReceiver now, so it is moved here verbatim, not
// compiled.
final class AppEventReceiverLoginLib {
    public void onReceive(Context context, Intent intent, Object receiver) {
        switch (1) {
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
        }
    }
}
