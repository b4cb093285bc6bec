/*
 * Handles the identifier SDK's onSupport callback. It stores the supplier, the support flag, the
 * isLimited result and the OAID in OaidManager's static fields, logs each outcome, sends
 * Device_OAID_Fetch_Result analytics and hands a valid OAID to GetOaidManager. Exceptions on that
 * path are caught and reported as Device_OAID_Fetch_Failed. Every call ends with a
 * Device_OAID_Init_Complete event carrying success and the time elapsed since startTime.
 */
package unnamed;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.reyun.plugin.oaid.GetOaidManager;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OaidSupportListener implements IIdentifierListener {
    public final long startTime;

    public OaidSupportListener(OaidManager oaidManager, long startTime) {
        this.startTime = startTime;
    }

    public OaidSupportListener(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        // A null supplier leaves OaidManager untouched, so the final success flag reflects
        // whatever oaid was stored before.
        if (idSupplier == null) {
            Logger2 appLogger = AppLogger.logger;
            appLogger.tag("OAIDManager");
            appLogger.warn("OAID supplier为空");
            Analytics.trackEvent("Device_OAID_Fetch_Result", MapsKt.mapOf(new Pair[]{new Pair("is_supported", Boolean.FALSE), new Pair("is_limited", Boolean.FALSE), new Pair("oaid_ready", Boolean.FALSE)}));
        } else {
            try {
                // Stored before any supplier query, so OaidManager keeps the supplier even if a
                // later call throws.
                OaidManager.idSupplier = idSupplier;
                OaidManager.ready = idSupplier.isSupported();
                if (!OaidManager.ready) {
                    Logger2 unsupportedLogger = AppLogger.logger;
                    unsupportedLogger.tag("OAIDManager");
                    unsupportedLogger.warn("设备不支持OAID");
                    Analytics.trackEvent("Device_OAID_Fetch_Result", MapsKt.mapOf(new Pair[]{new Pair("is_supported", Boolean.FALSE), new Pair("reason", "device_not_supported")}));
                } else {
                    // callbackDone carries the isLimited result and is what the events report as
                    // is_limited; a match on isRestrictedPlaceholder below also forces it true.
                    OaidManager.callbackDone = idSupplier.isLimited();
                    if (OaidManager.callbackDone) {
                        Logger2 limitedLogger = AppLogger.logger;
                        limitedLogger.tag("OAIDManager");
                        limitedLogger.warn("OAID获取受限（用户可能关闭了广告跟踪）");
                    }
                    OaidManager.oaid = idSupplier.getOAID();
                    // An all-zero OAID means ad tracking is restricted on the device
                    boolean isRestrictedPlaceholder = Intrinsics.areEqual(OaidManager.oaid, "00000000-0000-0000-0000-000000000000");
                    if (isRestrictedPlaceholder) {
                        Logger2 restrictedLogger = AppLogger.logger;
                        restrictedLogger.tag("OAIDManager");
                        restrictedLogger.warn("检测到华为/荣耀限制广告跟踪标识");
                        OaidManager.callbackDone = true;
                    }
                    String currentOaid = OaidManager.oaid;
                    // Valid only when non-null, not blank and not matching
                    // isRestrictedPlaceholder, so an OAID of only whitespace counts as invalid.
                    boolean oaidValid = (currentOaid == null || StringsKt.isBlank(currentOaid) || isRestrictedPlaceholder) ? false : true;
                    Logger2 resultLogger = AppLogger.logger;
                    resultLogger.tag("OAIDManager");
                    boolean supported = OaidManager.ready;
                    boolean limited = OaidManager.callbackDone;
                    Object oaidPreview = "无效或受限";
                    // The log shows only the first 10 characters plus "...", e.g.
                    // "abcdef1234567890" becomes "abcdef1234..."; a shorter OAID appears whole.
                    if (oaidValid) {
                        String previewSource = OaidManager.oaid;
                        if (previewSource != null) {
                            oaidPreview = StringsKt.take(previewSource, 10);
                        } else {
                            oaidPreview = null;
                        }
                        oaidPreview = oaidPreview + "...";
                    }
                    String lengthSource = OaidManager.oaid;
                    // trimIndent strips the shared leading indentation and the blank first and
                    // last lines; the length is logged as 0 when oaid is null.
                    resultLogger.debug(StringsKt.trimIndent("\n                OAID获取结果:\n                - 支持: " + supported + "\n                - 受限: " + limited + "\n                - OAID: " + oaidPreview + "\n                - 长度: " + (lengthSource != null ? lengthSource.length() : 0) + "\n            "));
                    // Slot 3 is filled next, so the map keys keep the order is_supported,
                    // is_limited, oaid_ready, oaid_length and then the restriction flag, as mapOf
                    // keeps insertion order.
                    Pair[] resultParams = {new Pair("is_supported", Boolean.valueOf(OaidManager.ready)), new Pair("is_limited", Boolean.valueOf(OaidManager.callbackDone)), new Pair("oaid_ready", Boolean.valueOf(oaidValid)), null, new Pair("is_huawei_restricted", Boolean.valueOf(isRestrictedPlaceholder))};
                    String oaidForLength = OaidManager.oaid;
                    resultParams[3] = new Pair("oaid_length", Integer.valueOf(oaidForLength != null ? oaidForLength.length() : 0));
                    Analytics.trackEvent("Device_OAID_Fetch_Result", MapsKt.mapOf(resultParams));
                    if (oaidValid) {
                        // Catches Throwable, so any failure inside GetOaidManager, Errors
                        // included, only logs a warning; the result event has already been sent
                        // and the outer handler is not reached.
                        try {
                            GetOaidManager.getInstance().setOaid(OaidManager.oaid);
                            resultLogger.tag("OAIDManager");
                            String passedOaid = OaidManager.oaid;
                            resultLogger.info("已将有效OAID传入热云SDK: " + (passedOaid != null ? StringsKt.take(passedOaid, 10) : null) + "...");
                        } catch (Throwable error) {
                            Logger2 failureLogger = AppLogger.logger;
                            failureLogger.tag("OAIDManager");
                            failureLogger.warnWithCause(error, "向热云SDK传入OAID失败");
                        }
                    } else {
                        resultLogger.tag("OAIDManager");
                        resultLogger.warn("OAID无效或受限，不传入热云SDK");
                    }
                }
            } catch (Exception e) {
                // Catches only Exception thrown on the supported path; the completion event below
                // still runs.
                Logger2 errorLogger = AppLogger.logger;
                errorLogger.tag("OAIDManager");
                errorLogger.error(e, "处理OAID结果失败");
                String message = e.getMessage();
                // An exception without a message falls back to its simple class name, e.g.
                // "NullPointerException".
                if (message == null) {
                    message = e.getClass().getSimpleName();
                }
                Analytics.trackEvent("Device_OAID_Fetch_Failed", MapsKt.mapOf(new Pair("reason", message)));
            }
        }
        // Wall-clock milliseconds since startTime, e.g. startTime 1000 and now 1250 give 250;
        // success only needs a non-null oaid, so a blank or restricted OAID still counts as
        // success.
        long durationMs = System.currentTimeMillis() - this.startTime;
        boolean success = OaidManager.oaid != null;
        Pair[] completeParams = {new Pair("success", Boolean.valueOf(success)), null, new Pair("mode", "async")};
        completeParams[1] = new Pair("duration_ms", Long.valueOf(durationMs));
        Analytics.trackEvent("Device_OAID_Init_Complete", MapsKt.mapOf(completeParams));
    }
}
