/*
 * Static wrappers around newer Android platform calls, held in an abstract class that is never
 * instantiated. The Bundle and Intent readers use the typed getParcelable overloads, which return
 * null when nothing of that class is stored under the key. The other methods build resolve flags,
 * register back callbacks at a set priority, create boring text layouts, cast owner handles to
 * platform listener types, and fill picture-in-picture and editor-bounds builders.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.velvitix.pokerrecorder.runtime.benchmark.ipc.RuntimeBenchmarkWorkerFailure;
import com.velvitix.pokerrecorder.runtime.benchmark.ipc.RuntimeBenchmarkWorkerRequest;
import com.velvitix.pokerrecorder.runtime.benchmark.ipc.RuntimeBenchmarkWorkerResult;
import com.velvitix.pokerrecorder.runtime.benchmark.ipc.RuntimeBenchmarkWorkerStage;

public abstract class PlatformApiHelper {

    /**
     * The four worker readers differ only in key and class: request, result, failure and stage are
     * each read as their own parcelable type.
     */
    public static Object getWorkerRequest(Bundle bundle) {
        return bundle.getParcelable("request", RuntimeBenchmarkWorkerRequest.class);
    }

    public static Object getWorkerResult(Bundle bundle) {
        return bundle.getParcelable("result", RuntimeBenchmarkWorkerResult.class);
    }

    public static Object getWorkerFailure(Bundle bundle) {
        return bundle.getParcelable("failure", RuntimeBenchmarkWorkerFailure.class);
    }

    public static Object getWorkerStage(Bundle bundle) {
        return bundle.getParcelable("stage", RuntimeBenchmarkWorkerStage.class);
    }

    /**
     * Reads the nested Intent stored under extra_result_data.
     */
    public static Object getResultDataExtra(Intent resultData) {
        return resultData.getParcelableExtra("extra_result_data", Intent.class);
    }

    public static PackageManager.ResolveInfoFlags createResolveInfoFlags() {
        // MATCH_DEFAULT_ONLY limits resolution to activities that accept the default category.
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static void registerOverlayBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Priority 1000000 is the platform's overlay priority, so this callback gets back events
        // ahead of callbacks registered at the default priority 0 used below.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static BoringLayout.Metrics createBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // The true flag turns on fallback line spacing, matching the layout built below, and the
        // null lets the call allocate fresh metrics; the result is null when the text is not
        // boring.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout createBoringLayout(
            CharSequence text,
            TextPaint paint,
            int width,
            Layout.Alignment alignment,
            BoringLayout.Metrics metrics,
            boolean includePad,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth
    ) {
        // A spacing multiplier of 1 and extra spacing of 0 keep the font's own line height; the
        // final true is fallback line spacing, kept in step with createBoringMetrics.
        return new BoringLayout(
                text,
                paint,
                width,
                alignment,
                1.0f,
                0.0f,
                metrics,
                includePad,
                ellipsize,
                ellipsizedWidth,
                true
        );
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object ownerHandle) {
        // Unchecked cast: a handle of any other type throws ClassCastException here.
        return (OnBackInvokedCallback) ownerHandle;
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener toAccessibilityStateListener(
            Object ownerHandle
    ) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) ownerHandle;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static void setCloseAction(PictureInPictureParams.Builder builder, RemoteAction action) {
        builder.setCloseAction(action);
    }
}
