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
