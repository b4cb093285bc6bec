/*
 * Runs three environment checks and returns them as a SecurityResult list in a fixed order: app
 * signature, debugger, then emulator. The signature check delegates to the injected
 * SignatureVerifier and turns any exception into a failed item instead of aborting. The debugger
 * and emulator checks read Debug and Build directly. Each item records its check type, a pass flag
 * and a message. The constructor only null-checks the context and the advanced checker; it keeps
 * neither.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Debug;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SecurityChecker {
    public final SignatureVerifier signatureVerifier;

    public SecurityChecker(Context context, AdvancedSecurityChecker advancedSecurityChecker, SignatureVerifier signatureVerifier) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(advancedSecurityChecker, "advancedSecurityChecker");
        Intrinsics.checkNotNullParameter(signatureVerifier, "signatureVerifier");
        this.signatureVerifier = signatureVerifier;
    }

    public final SecurityResult checkSecurity() {
        ArrayList arrayList = new ArrayList();
        try {
            // Verification runs inside the try, so a thrown error still produces an APP_SIGNATURE
            // item.
            SignatureVerifier.SignatureResult signatureResultVerify = this.signatureVerifier.verify();
            Logger2 logger = AppLogger.logger;
            logger.setTag("SecurityManager");
            logger.log("签名验证结果: " + signatureResultVerify);
            CheckType checkType = CheckType.APP_SIGNATURE;
            boolean z = signatureResultVerify.valid;
            String string;
            // On success, the message names the signature type, with a fallback label when the
            // type is null. On failure, it uses the verifier's message, or a generic failure label
            // when that is null.
            if (z) {
                String str = signatureResultVerify.type;
                if (str == null) {
                    str = "未知类型";
                }
                string = "应用签名校验通过 (" + str + ")";
            } else {
                string = signatureResultVerify.message;
                if (string == null) {
                    string = "应用签名校验失败";
                }
            }
            arrayList.add(new SecurityCheckItem(checkType, z, string));
        } catch (Exception e) {
            Logger2 logger = AppLogger.logger;
            logger.setTag("SecurityManager");
            logger.logError(e, "签名校验失败");
            // The item is marked failed and its message carries the exception text.
            arrayList.add(new SecurityCheckItem(CheckType.APP_SIGNATURE, false, "签名校验异常: " + e.getMessage()));
        }
        boolean zIsDebuggerConnected = Debug.isDebuggerConnected();
        CheckType checkType2 = CheckType.DEBUG_STATUS;
        // This check passes only when no debugger is attached at the moment of the call.
        arrayList.add(new SecurityCheckItem(checkType2, !zIsDebuggerConnected, zIsDebuggerConnected ? "检测到调试环境" : "非调试环境"));
        // Treated as an emulator unless every build property check below passes.
        boolean zEquals = true;
        String str3 = Build.FINGERPRINT;
        Intrinsics.checkNotNullExpressionValue(str3, "FINGERPRINT");
        // The checks run in sequence and stop at the first hit: fingerprint, model, manufacturer,
        // brand with device, and finally product. Every match is case-sensitive.
        if (!StringsKt.contains(str3, "generic", false) && !StringsKt.contains(str3, "unknown", false)) {
            String str4 = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(str4, "MODEL");
            if (!StringsKt.contains(str4, "google_sdk", false) && !StringsKt.contains(str4, "Emulator", false) && !StringsKt.contains(str4, "Android SDK built for", false)) {
                String str5 = Build.MANUFACTURER;
                Intrinsics.checkNotNullExpressionValue(str5, "MANUFACTURER");
                if (!StringsKt.contains(str5, "Genymotion", false)) {
                    String str6 = Build.BRAND;
                    Intrinsics.checkNotNullExpressionValue(str6, "BRAND");
                    // A brand containing "generic" is not enough on its own. For example, brand
                    // "generic" with device "x" still falls through to the product check.
                    boolean genericDevice = false;
                    if (StringsKt.contains(str6, "generic", false)) {
                        String str7 = Build.DEVICE;
                        Intrinsics.checkNotNullExpressionValue(str7, "DEVICE");
                        genericDevice = StringsKt.contains(str7, "generic", false);
                    }
                    if (!genericDevice) {
                        // Reaching this line, only a product exactly equal to "google_sdk" marks
                        // an emulator.
                        zEquals = "google_sdk".equals(Build.PRODUCT);
                    }
                }
            }
        }
        CheckType checkType3 = CheckType.EMULATOR_STATUS;
        // The pass flag is the inverse of the emulator verdict.
        arrayList.add(new SecurityCheckItem(checkType3, !zEquals, zEquals ? "检测到模拟器环境" : "物理设备环境"));
        return new SecurityResult(arrayList);
    }
}
