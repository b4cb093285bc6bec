/*
 * Tells callers whether a confirmation dialog can be shown from a given Context: only an Activity
 * that is not finishing qualifies, so an application or service context gets false.
 */
package com.velvitix.pokerrecorder.service;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkUpdateDownloadPolicy {
    public static final DeepLinkUpdateDownloadPolicy INSTANCE = new DeepLinkUpdateDownloadPolicy();

    private DeepLinkUpdateDownloadPolicy() {
    }

    public static boolean canShowConfirmationDialog(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context instanceof Activity && !((Activity) context).isFinishing();
    }
}
