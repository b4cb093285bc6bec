/*
 * Runs one context-bound action chosen by caseId when invoked. Cases 0 to 2 hand a legal-document
 * address and title to DrawableLoader.openUrl. Case 3 and the default branch start WebViewActivity
 * directly with the payment agreement page. Case 4 returns a diagnostic spool directory, case 5 a
 * map describing the device's thermal state, case 7 opens accessibility settings, and case 8
 * returns ScreenSharePrivacyActionResolver's reachable action ids. No branch exists for 6, so it
 * falls into the default.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.velvitix.pokerrecorder.service.ScreenSharePrivacyActionResolver;
import com.velvitix.pokerrecorder.ui.auth.WebViewActivity;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextTask implements Function0 {
    /**
     * Selects the action in invoke; any value without its own branch, including 6, starts the
     * payment agreement page.
     */
    public final int caseId;
    public final Context context;

    public ContextTask(Context context, int i) {
        this.caseId = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                DrawableLoader.openUrl(this.context, "https://www.app.example/agreements/user-agreement.html", "用户协议");
                return Unit.INSTANCE;
            case 1:
                DrawableLoader.openUrl(this.context, "https://www.app.example/agreements/privacy-policy.html", "隐私政策");
                return Unit.INSTANCE;
            case 2:
                DrawableLoader.openUrl(this.context, "https://www.app.example/agreements/payment-service-agreement.html", "付费服务协议");
                return Unit.INSTANCE;
            case 3:
                String url = "https://www.app.example/agreements/payment-service-agreement.html";
                String title = "付费服务协议";
                Context context = this.context;
                // The address and title travel as the extra_url and extra_title intent extras.
                Intent intent = new Intent(context, (Class<?>) WebViewActivity.class);
                intent.putExtra("extra_url", url);
                intent.putExtra("extra_title", title);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    AppLogger.INSTANCE.error(e, "无法启动 WebViewActivity");
                }
                return Unit.INSTANCE;
            case 4:
                File file = new File(this.context.getApplicationContext().getFilesDir(), "diagnostic_spool");
                // Creates any missing directories; if the directory already exists it is left as
                // it is, and the same File is returned either way.
                file.mkdirs();
                return file;
            case 5:
                Context context2 = this.context;
                Object systemService = context2.getSystemService("power");
                PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
                Integer thermalStatus;
                // Thermal status needs API 29 and a power service; without them, or if the call
                // throws, the value stays null and its key is left out of the map.
                if (Build.VERSION.SDK_INT >= 29 && powerManager != null) {
                    Object status;
                    try {
                        status = powerManager.getCurrentThermalStatus();
                    } catch (Throwable e) {
                        // Any Throwable is captured as a Result failure instead of escaping, and
                        // is turned into null below.
                        status = ResultKt.createFailure(e);
                    }
                    thermalStatus = (Integer) (status instanceof Result.Failure ? null : status);
                } else {
                    thermalStatus = null;
                }
                Object exceptionExtractor;
                if (Build.VERSION.SDK_INT >= 30 && powerManager != null) {
                    Object headroomValue;
                    try {
                        // The argument is the forecast window in seconds, so 0 samples the present
                        // headroom.
                        headroomValue = powerManager.getThermalHeadroom(0);
                    } catch (Throwable e) {
                        headroomValue = ResultKt.createFailure(e);
                    }
                    exceptionExtractor = headroomValue;
                } else {
                    exceptionExtractor = null;
                }
                int i3 = Build.VERSION.SDK_INT;
                boolean hasPowerManager = powerManager != null;
                // z is true only when a headroom call ran and returned without throwing.
                boolean z = exceptionExtractor != null && !(exceptionExtractor instanceof Result.Failure);
                Float f = exceptionExtractor != null
                        ? (Float) (exceptionExtractor instanceof Result.Failure ? null : exceptionExtractor)
                        : null;
                // LinkedHashMap keeps insertion order: thermal status, then sample status, then
                // headroom.
                Map<String, Object> map = new LinkedHashMap<>();
                if (thermalStatus != null) {
                    map.put("thermal_status_at_flush", thermalStatus.intValue());
                }
                Float validHeadroom = null;
                if (f != null) {
                    float floatValue = f.floatValue();
                    // only finite, non-negative headroom values are reported
                    if (Math.abs(floatValue) <= Float.MAX_VALUE && floatValue >= 0.0F) {
                        validHeadroom = f;
                    }
                }
                // The status key is always written, and the checks run in order. On API 30 with a
                // power service whose headroom call returns NaN, z is true, validHeadroom stays
                // null and the status is invalid_value. A reading of 0.8 gives available, plus
                // thermal_headroom_at_flush of 0.8.
                map.put("thermal_headroom_sample_status",
                        i3 < 30 ? "unsupported_api"
                        : !hasPowerManager ? "service_unavailable"
                        : !z ? "error" : validHeadroom == null ? "invalid_value" : "available");
                if (validHeadroom != null) {
                    map.put("thermal_headroom_at_flush", validHeadroom.floatValue());
                }
                return map;
            case 7:
                Context context3 = this.context;
                // Passes PROFILE as the navigation source together with fixed boolean options.
                AccessibilityOverlayNavigator.navigateToAccessibilitySettings(context3, NavigationSource.PROFILE, true, false, true, false);
                return Unit.INSTANCE;
            case 8:
                return ScreenSharePrivacyActionResolver.Companion.reachableActionIds(this.context);
            default:
                Context context4 = this.context;
                Intent intent2 = new Intent(context4, (Class<?>) WebViewActivity.class);
                intent2.putExtra("extra_url", "https://www.app.example/agreements/payment-service-agreement.html");
                intent2.putExtra("extra_title", "付费服务协议");
                try {
                    context4.startActivity(intent2);
                } catch (Exception e) {
                    AppLogger.INSTANCE.error(e, "无法启动 WebViewActivity");
                }
                return Unit.INSTANCE;
        }
    }
}
