/*
 * Static callbacks that native Lua code invokes: one forwards Lua log lines to Timber and the
 * diagnostic log, and the other answers whether OCR finds any of a set of keywords in the latest
 * frame. Both work from three volatile static fields that other code must assign. Each callback
 * copies these fields into locals once, so the whole call uses one bitmap and processor even if a
 * field is replaced meanwhile. If a field is unset, logging skips the diagnostic copy and OCR
 * returns false.
 */
package com.velvitix.pokerrecorder.lua;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.service.CGRectF;
import com.velvitix.pokerrecorder.service.OcrProcessor;

import java.io.IOException;

import unnamed.DiagnosticCollector;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class LuaNativeAPI {
    private LuaNativeAPI() {
    }

    public static volatile Bitmap latestBitmap;

    public static volatile OcrProcessor ocrProcessor;

    public static volatile Context appContext;

    /**
     * Called from native code with a Lua log line.
     */
    public static void onNativeLog(String level, String msg) {
        String prefixed = "【Lua】" + msg;
        // Both "info" and "notice" log at info priority, and any other level string falls through
        // to debug.
        switch (level) {
            case "error":
                Timber.e(prefixed);
                break;
            case "warning":
                Timber.w(prefixed);
                break;
            case "info":
                Timber.i(prefixed);
                break;
            case "notice":
                Timber.i(prefixed);
                break;
            default:
                Timber.d(prefixed);
                break;
        }
        // Mirror the Lua log line into the diagnostic log; write failures are ignored.
        Context ctx = appContext;
        if (ctx != null) {
            try {
                DiagnosticCollector.Companion.getInstance(ctx).addLog(System.currentTimeMillis(), level, "native", msg);
            } catch (Exception ignored) {
            }
        }
    }

    /** Returns true when any keyword is found by OCR, either in the given region or in the whole bitmap. */
    public static boolean onNativePerformOcr(String[] keywords, float[] region) throws IOException {
        Bitmap bmp = latestBitmap;
        OcrProcessor proc = ocrProcessor;
        String regionKey = "<none>";
        if (region != null && region.length == 4) {
            StringBuilder builder = new StringBuilder("(");
            for (int i = 0; i < region.length; i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(String.format("%.4f", region[i]));
            }
            builder.append(")");
            regionKey = builder.toString();
        }
        Timber.d("LuaNativeAPI: perform_ocr enter keywords=" + String.join("|", keywords) + ", region=" + regionKey + ", bitmap=" + (bmp != null ? bmp.getWidth() : null) + "x" + (bmp != null ? bmp.getHeight() : null) + ", ocrInitialized=" + (proc != null ? Boolean.valueOf(proc.isInitialized()) : null));
        if (bmp == null || proc == null) {
            Timber.w("LuaNativeAPI: perform_ocr called but no bitmap/ocrProcessor available");
            return false;
        }
        // No keywords means nothing can match, so it returns false without running OCR.
        if ((keywords).length == 0) {
            Timber.d("LuaNativeAPI: perform_ocr skipped because keywords is empty");
            return false;
        }

        try {
            // Only a four-element region is used, with its values passed in order to CGRectF; any
            // other length scans the whole bitmap instead.
            if (region != null && region.length == 4) {
                CGRectF area = new CGRectF(region[0], region[1], region[2], region[3]);
                return proc.detectKeywordsInAreas(bmp, CollectionsKt.listOf(area), ArraysKt.toList((keywords)));
            }
            String text = proc.performOcr(bmp);
            if (text == null) {
                return false;
            }
            for (String kw : keywords) {
                // Case-sensitive substring test that stops at the first hit: text "Fold Call" with
                // keyword "call" gives false, and with "Call" gives true.
                if (StringsKt.contains((String) text, (String) kw, false)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            Timber.e(e, "LuaNativeAPI: perform_ocr failed");
            return false;
        }
    }

}
