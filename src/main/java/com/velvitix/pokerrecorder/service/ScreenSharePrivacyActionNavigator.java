/*
 * Turns a ScreenSharePrivacyAction into a settings intent, checks whether that intent can be
 * launched, and launches it. buildIntent picks a builder from ScreenSharePrivacyActionKt by id.
 * canOpen resolves the intent and requires an exported activity whose start permission, if any, is
 * granted. open repeats canOpen before starting. openBestAvailable asks a resolver built from the
 * context for the highest-priority action and opens it.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import unnamed.AppLogger;

public final class ScreenSharePrivacyActionNavigator {
    public static final int $stable = 0;
    public static final ScreenSharePrivacyActionNavigator INSTANCE = new ScreenSharePrivacyActionNavigator();

    private ScreenSharePrivacyActionNavigator() {
    }

    public final Intent buildIntent(ScreenSharePrivacyAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        switch (action.getId()) {
            case XIAOMI_ELECTRIC_RISK_SETTINGS:
                return ScreenSharePrivacyActionKt.miuiElectricRiskIntent();
            case VIVO_SCREEN_SHARE_PRIVACY_SETTINGS:
                return ScreenSharePrivacyActionKt.vivoScreenSharePrivacyIntent();
            case VIVO_PRIVACY_SETTINGS:
                return ScreenSharePrivacyActionKt.vivoPrivacySettingsIntent();
            case OPPO_SETTINGS_HOME:
                // OPPO_SETTINGS_HOME gets no vendor-specific screen, only the generic settings
                // home.
                return ScreenSharePrivacyActionKt.androidSettingsHomeIntent();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean canOpen(Context context, ScreenSharePrivacyAction action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        Intent intentBuildIntent = buildIntent(action);
        if (intentBuildIntent == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        ResolveInfo resolveInfoResolveActivityCompat = ScreenSharePrivacyActionKt.resolveActivityCompat(packageManager, intentBuildIntent);
        if (resolveInfoResolveActivityCompat == null) {
            return false;
        }
        ActivityInfo activityInfo = resolveInfoResolveActivityCompat.activityInfo;
        // A resolved activity that is not exported cannot be started by another app, so the action
        // counts as unopenable.
        if (activityInfo == null || !activityInfo.exported) {
            return false;
        }
        String strRequiredStartPermission = ScreenSharePrivacyActionKt.requiredStartPermission(resolveInfoResolveActivityCompat);
        // 0 is PackageManager.PERMISSION_GRANTED. When no permission is declared, the check is
        // skipped and the action is openable.
        return strRequiredStartPermission == null || ContextCompat.checkSelfPermission(context, strRequiredStartPermission) == 0;
    }

    public final boolean open(Context context, ScreenSharePrivacyAction action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        Intent intentBuildIntent = buildIntent(action);
        boolean opened = false;
        // canOpen builds and resolves the intent again, so every open repeats the full check
        // before launching. A false result means either the action is unopenable or a failure was
        // caught below.
        if (intentBuildIntent != null && canOpen(context, action)) {
            try {
                // The external navigation mark is set before startActivity, so it is already
                // recorded if the start then throws.
                AppIconManager.Companion.getInstance(context).markExternalNavigation();
                context.startActivity(intentBuildIntent);
                opened = true;
            } catch (Throwable failure) {
                // Any throwable from marking or starting is caught, logged, and reported as false.
                AppLogger.shared.logException(failure, "[ScreenSharePrivacy] failed to open " + action.getId());
            }
        }
        return opened;
    }

    public final boolean openBestAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The resolver returns the first action in priority order that is both reachable and
        // brand-supported. If there is none, the result is false and nothing is launched.
        ScreenSharePrivacyAction actionResolve = ScreenSharePrivacyActionResolver.Companion.from(context).resolve();
        if (actionResolve == null) {
            return false;
        }
        return open(context, actionResolve);
    }
}
