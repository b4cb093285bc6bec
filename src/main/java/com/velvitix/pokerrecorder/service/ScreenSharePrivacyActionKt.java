/*
 * Helpers that build settings intents for vendor privacy screens, test the device identity against
 * brand families, and resolve intents through PackageManager. isSupportedBy pairs each
 * ScreenSharePrivacyActionId with a family check. Each check runs on one lower-cased string made
 * from the manufacturer, brand and model. ScreenSharePrivacyActionNavigator uses the intent
 * builders and passes their results to resolveActivityCompat and requiredStartPermission before
 * starting anything.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;


public final class ScreenSharePrivacyActionKt {

    private static final String ANDROID_SETTINGS_PACKAGE = "com.android.settings";

    private static final String MIUI_ELECTRIC_RISK_ACTION = "miui.intent.action.ELECTRIC_RISK";

    private static final String MIUI_SECURITY_CENTER_PACKAGE = "com.miui.securitycenter";

    private static final String VIVO_PRIVACY_SETTINGS_ACTIVITY = "com.android.settings.Settings$VivoPrivacyDemesticActivity";

    private static final String VIVO_SAFE_CENTER_PACKAGE = "com.vivo.safecenter";

    private static final String VIVO_SCREEN_SHARE_PRIVACY_ACTION = "com.vivo.safecenter.screen_share";

    /**
     * Opens the generic system settings screen. 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which
     * is required when the start comes from a non-Activity context.
     */
    static final Intent androidSettingsHomeIntent() {
        Intent intent = new Intent("android.settings.SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(268435456);
        return intent;
    }

    private static final boolean isOplusFamily(ScreenSharePrivacyRuntimeEnvironment screenSharePrivacyRuntimeEnvironment) {
        String strNormalizedIdentity = normalizedIdentity(screenSharePrivacyRuntimeEnvironment);
        // This is a substring match on the combined identity. "OnePlus OnePlus Model X"
        // lower-cases to "oneplus oneplus model x", which contains "oneplus", so the device counts
        // as this family.
        Iterable brands = (Iterable) CollectionsKt.listOf(new String[]{"oppo", "oneplus", "realme"});
        if (!(brands instanceof Collection) || !((Collection) brands).isEmpty()) {
            Iterator it = brands.iterator();
            while (it.hasNext()) {
                if (StringsKt.contains(strNormalizedIdentity, (CharSequence) it.next(), false)) {
                    return true;
                }
            }
        }
        return false;
    }

    static final boolean isSupportedBy(ScreenSharePrivacyActionId screenSharePrivacyActionId, ScreenSharePrivacyRuntimeEnvironment screenSharePrivacyRuntimeEnvironment) {
        // The cases follow ScreenSharePrivacyActionId's declaration order: 0 is Xiaomi, 1 and 2
        // are both vivo, and 3 is the oppo, oneplus and realme family. With four constants, the
        // default branch is never reached.
        switch (screenSharePrivacyActionId.ordinal()) {
            case 0:
                return isXiaomiFamily(screenSharePrivacyRuntimeEnvironment);
            case 1:
            case 2:
                return isVivoFamily(screenSharePrivacyRuntimeEnvironment);
            case 3:
                return isOplusFamily(screenSharePrivacyRuntimeEnvironment);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final boolean isVivoFamily(ScreenSharePrivacyRuntimeEnvironment screenSharePrivacyRuntimeEnvironment) {
        String strNormalizedIdentity = normalizedIdentity(screenSharePrivacyRuntimeEnvironment);
        // Uses the same substring test with vivo tokens. Families are checked independently, so
        // one identity could satisfy more than one family.
        Iterable brands = (Iterable) CollectionsKt.listOf(new String[]{"vivo", "iqoo"});
        if (!(brands instanceof Collection) || !((Collection) brands).isEmpty()) {
            Iterator it = brands.iterator();
            while (it.hasNext()) {
                if (StringsKt.contains(strNormalizedIdentity, (CharSequence) it.next(), false)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static final boolean isXiaomiFamily(ScreenSharePrivacyRuntimeEnvironment screenSharePrivacyRuntimeEnvironment) {
        String strNormalizedIdentity = normalizedIdentity(screenSharePrivacyRuntimeEnvironment);
        Iterable brands = (Iterable) CollectionsKt.listOf(new String[]{"xiaomi", "redmi", "poco"});
        if (!(brands instanceof Collection) || !((Collection) brands).isEmpty()) {
            Iterator it = brands.iterator();
            while (it.hasNext()) {
                if (StringsKt.contains(strNormalizedIdentity, (CharSequence) it.next(), false)) {
                    return true;
                }
            }
        }
        return false;
    }

    static final Intent miuiElectricRiskIntent() {
        // An implicit vendor action pinned to the MIUI security center package, so only that
        // package can resolve it.
        Intent intent = new Intent(MIUI_ELECTRIC_RISK_ACTION);
        intent.setPackage(MIUI_SECURITY_CENTER_PACKAGE);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(268435456);
        return intent;
    }

    private static final String normalizedIdentity(ScreenSharePrivacyRuntimeEnvironment screenSharePrivacyRuntimeEnvironment) {
        // The fields are joined with single spaces and lower-cased with Locale.ROOT, so the
        // lowercase brand tokens match regardless of the original casing or the device locale.
        String identity = screenSharePrivacyRuntimeEnvironment.getManufacturer() + " " + screenSharePrivacyRuntimeEnvironment.getBrand() + " " + screenSharePrivacyRuntimeEnvironment.getModel();
        String lowerCase = identity.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    /**
     * Returns the permission the resolved activity requires of its callers. It returns null when
     * there is no activity info or when the activity declares no permission.
     */
    static final String requiredStartPermission(ResolveInfo resolveInfo) {
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        if (activityInfo != null) {
            return activityInfo.permission;
        }
        return null;
    }

    static final ResolveInfo resolveActivityCompat(PackageManager packageManager, Intent intent) {
        // In both branches, 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities in the
        // DEFAULT category match. API 33 and later use the ResolveInfoFlags overload, and older
        // levels use the int overload.
        return Build.VERSION.SDK_INT >= 33 ? packageManager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(65536L)) : packageManager.resolveActivity(intent, 65536);
    }

    static final Intent vivoPrivacySettingsIntent() {
        Intent intent = new Intent("android.intent.action.MAIN");
        // Names an activity class explicitly inside the system settings package, so the intent
        // resolves only where that class exists.
        intent.setComponent(new ComponentName(ANDROID_SETTINGS_PACKAGE, VIVO_PRIVACY_SETTINGS_ACTIVITY));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(268435456);
        return intent;
    }

    static final Intent vivoScreenSharePrivacyIntent() {
        // Like the MIUI intent, a vendor action pinned to the vivo safe center package.
        Intent intent = new Intent(VIVO_SCREEN_SHARE_PRIVACY_ACTION);
        intent.setPackage(VIVO_SAFE_CENTER_PACKAGE);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(268435456);
        return intent;
    }
}
