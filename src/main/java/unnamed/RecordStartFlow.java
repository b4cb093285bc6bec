/*
 * Runs the checks that gate starting a recording, but only when its condition returns true. It
 * first saves the tutorial overlay state with a flag that is set only for a user with no
 * successful recordings whose stored shown count is under a positive maximum. It then reports the
 * change if the saved state became armed when it was not armed before. After that it stops with a
 * toast while the accessibility overlay is still connecting, or asks for overlay permission when
 * that is missing, or shows fullscreen guidance on SDK 34 or later for a first recording.
 * Otherwise it starts recording through the view model.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.velvitix.pokerrecorder.ui.floatingwindow.service.RecorderOverlayAccessibilityService;

import java.util.LinkedHashMap;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class RecordStartFlow implements Function0 {
    public final Function0 condition;
    public final SourceCounter tutorialPrefs;
    /**
     * Zero means no finished recording yet. This value decides both the tutorial flag and the
     * fullscreen guidance.
     */
    public final int successfulRecordingCount;
    /**
     * A value of 0 or less means the tutorial flag is never set.
     */
    public final int maxShowCount;
    public final Context context;
    public final LinkedHashMap eventParams;
    public final boolean overlayReady;
    public final Function0 onOverlayPermissionMissing;
    public final Function0 onFullscreenGuidance;
    public final GameRecordViewModel onProceed;

    public RecordStartFlow(Function0 condition, SourceCounter tutorialPrefs, int successfulRecordingCount, int maxShowCount, Context context, LinkedHashMap linkedHashMap, boolean overlayReady, Function0 onOverlayPermissionMissing, Function0 onFullscreenGuidance, GameRecordViewModel onProceed) {
        this.condition = condition;
        this.tutorialPrefs = tutorialPrefs;
        this.successfulRecordingCount = successfulRecordingCount;
        this.maxShowCount = maxShowCount;
        this.context = context;
        this.eventParams = linkedHashMap;
        this.overlayReady = overlayReady;
        this.onOverlayPermissionMissing = onOverlayPermissionMissing;
        this.onFullscreenGuidance = onFullscreenGuidance;
        this.onProceed = onProceed;
    }

    @Override
    public final Object invoke() {
        // A false condition skips the whole flow. The cast expects a Boolean, and a null result
        // would fail on unboxing.
        if ((Boolean) this.condition.invoke()) {
            // Read before the state is rewritten, so the analytics event reports the earlier count
            // as shown_count_before.
            int shownCount = this.tutorialPrefs.count();
            TutorialPrefs prefs = this.tutorialPrefs.source;
            // previousState keeps the pre-save snapshot for the armed-transition check, while
            // currentState is the base that gets copied into the new state.
            TutorialOverlayPrefsState previousState = prefs.getOverlayState();
            TutorialOverlayPrefsState currentState = prefs.getOverlayState();
            boolean isFirstRecord = true;
            int successCount = this.successfulRecordingCount;
            int maxCount = this.maxShowCount;
            // Example: successCount 0, maxCount 3 and stored shownCount 2 save the flag as true. A
            // shownCount of 3, a maxCount of 0 or any earlier success saves it as false.
            if (successCount == 0 && maxCount > 0 && currentState.shownCount < maxCount) {
                prefs.saveOverlayState(TutorialOverlayPrefsState.copy(currentState, true, false, 2));
            } else {
                prefs.saveOverlayState(TutorialOverlayPrefsState.copy(currentState, false, false, 2));
            }
            // The armed flag is read back from the saved state. The event fires only on a change
            // from unarmed to armed, so repeated runs while already armed log nothing.
            if (!previousState.armed && prefs.getOverlayState().armed) {
                Pair[] params = new Pair[]{new Pair("shown_count_before", shownCount), new Pair("max_show_count", maxCount), new Pair("successful_recording_count", successCount)};
                Analytics.trackEvent("AIRecordTutorial_Armed", MapUtils.toMap(params));
            }
            RecorderOverlayAccessibilityService service = OverlayAccessibilityState.connectedService;
            OverlayPermissionState status = OverlayAccessibilityState.getPermissionStatus(this.context);
            // A connecting accessibility overlay blocks the start with a reason log and a short
            // toast. No permission prompt or recording follows.
            if (status == OverlayPermissionState.CONNECTING) {
                AiRecordScreenKt.logRecordingBlocked("accessibility_overlay_connecting", this.eventParams);
                Toast.makeText(this.context, "\u65e0\u969c\u788d\u60ac\u6d6e\u7a97\u6b63\u5728\u8fde\u63a5\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 0).show();
            } else {
                RecordingTelemetry.log(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa43] \u68c0\u67e5\u60ac\u6d6e\u7a97\u6743\u9650\uff0c\u5f53\u524d\u72b6\u6001: " + this.overlayReady, "AIRecordScreen", 12);
                // The permission decision uses the live check on the context. overlayReady only
                // appears in the log line above.
                if (!OverlayAccessibilityState.isOverlayEnabled(this.context)) {
                    AiRecordScreenKt.logRecordingBlocked("overlay_permission_missing", this.eventParams);
                    RecordingTelemetry.log(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa43] \u274c \u672a\u6388\u4e88\u60ac\u6d6e\u7a97\u6743\u9650\uff0c\u663e\u793a\u5f15\u5bfc\u5f39\u7a97", "AIRecordScreen", 12);
                    this.onOverlayPermissionMissing.invoke();
                } else {
                    RecordingTelemetry.log(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa43] \u2705 \u60ac\u6d6e\u7a97\u6743\u9650\u5df2\u6388\u4e88", "AIRecordScreen", 12);
                    // isFirstRecord stays true only when successCount is 0.
                    if (successCount != 0) {
                        isFirstRecord = false;
                    }
                    RecordingTelemetry.log(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa44] \u68c0\u67e5\u662f\u5426\u9700\u8981\u5168\u5c4f\u5f55\u5236\u6743\u9650\u5f15\u5bfc", "AIRecordScreen", 12);
                    int sdkInt = Build.VERSION.SDK_INT;
                    RecordingTelemetry.log(0, TextConcat.surround(sdkInt, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa44] - Android\u7248\u672c: ", " (\u9700\u8981>=34)"), "AIRecordScreen", 12);
                    RecordingTelemetry.log(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa44] - \u6210\u529f\u8bb0\u724c\u6b21\u6570: " + successCount, "AIRecordScreen", 12);
                    RecordingTelemetry.log(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa44] - \u662f\u5426\u9996\u6b21\u8bb0\u724c: " + isFirstRecord, "AIRecordScreen", 12);
                    // Example: SDK 33 always proceeds. SDK 34 with successCount 0 shows the
                    // guidance instead, while SDK 34 with successCount 2 proceeds.
                    if (sdkInt < 34 || !isFirstRecord) {
                        RecordingTelemetry.log(0, TextJoin.joinTwo(sdkInt, successCount, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa44] \u2705 \u65e0\u9700\u663e\u793a\u5168\u5c4f\u6743\u9650\u5f15\u5bfc (Android ", " < 34 \u6216 \u5df2\u8bb0\u724c", "\u6b21)"), "AIRecordScreen", 12);
                        AiRecordScreenKt.startRecording(this.context, this.onProceed);
                    } else {
                        // The blocked reason is logged before the guidance callback runs.
                        AiRecordScreenKt.logRecordingBlocked("fullscreen_guidance_required", this.eventParams);
                        RecordingTelemetry.log(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa44] \u26a0\ufe0f \u6ee1\u8db3\u6761\u4ef6\uff1aAndroid 14+ \u4e14\u9996\u6b21\u8bb0\u724c\uff0c\u663e\u793a\u5168\u5c4f\u6743\u9650\u5f15\u5bfc\u5f39\u7a97", "AIRecordScreen", 12);
                        this.onFullscreenGuidance.invoke();
                    }
                }
            }
        }
        // Returns the unit value whether the flow proceeded, was blocked or was skipped.
        return UnitValue.INSTANCE;
    }
}
