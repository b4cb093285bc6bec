/*
 * Produces DisplayGeometrySnapshot values for the device screen. resolve tries three sources in a
 * fixed order: the default display's real metrics, then the window metrics, then the resource
 * metrics. It returns the first one that succeeds, and the last source always yields a snapshot.
 * Each snapshot's source tag is the caller's string plus a suffix naming the path used.
 * resolveBuiltInDisplays lists every display whose name equals the default display's name, and
 * sizes each one from its largest supported mode. positiveDensity replaces a non-positive density
 * with the resource density, with a floor of 1.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringHelper;

public final class DisplayGeometryResolver {
    public static final DisplayGeometryResolver INSTANCE = new DisplayGeometryResolver();
    public static final int $stable = 0;

    private DisplayGeometryResolver() {
    }

    /**
     * Reads display 0, the default display, through DisplayManager; it returns null when the
     * service, the display or a positive size is missing, so resolve falls through to the next
     * source.
     */
    private final DisplayGeometrySnapshot resolveFromDefaultDisplay(Context context, String source) {
        Display display;
        Object systemService = context.getSystemService("display");
        DisplayManager displayManager = systemService instanceof DisplayManager ? (DisplayManager) systemService : null;
        if (displayManager == null || (display = displayManager.getDisplay(0)) == null) return null;

        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        if (metrics.widthPixels <= 0 || metrics.heightPixels <= 0) return null;

        return new DisplayGeometrySnapshot(
                display.getDisplayId(),
                metrics.widthPixels,
                metrics.heightPixels,
                positiveDensity(metrics.densityDpi, context),
                StringHelper.concat2(source, ":default_display")
        );
    }

    public static DisplayGeometrySnapshot resolveFromWindowMetrics$snapshotBuiltInDisplay(Context context, String str, Display display) {
        return DisplayGeometryResolver.snapshotBuiltInDisplay(context, str, display);
    }

    public static boolean matchesDisplayName$lambda$0(String str, Display display) {
        return DisplayGeometryResolver.matchesDisplayName(str, display);
    }

    /**
     * On API 30 and later this uses the current window bounds, and below that the default
     * display's real metrics; the display id is always 0 here and density comes from resources.
     */
    private final DisplayGeometrySnapshot resolveFromWindowMetrics(Context context, String source) {
        Rect bounds;
        Object systemService = context.getSystemService("window");
        WindowManager windowManager = systemService instanceof WindowManager ? (WindowManager) systemService : null;
        if (windowManager != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                bounds = windowManager.getCurrentWindowMetrics().getBounds();
                Intrinsics.checkNotNull(bounds);
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                //noinspection deprecation
                windowManager.getDefaultDisplay().getRealMetrics(metrics);
                bounds = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
            }
            if (bounds.width() > 0 && bounds.height() > 0) {
                return new DisplayGeometrySnapshot(
                        0,
                        bounds.width(),
                        bounds.height(),
                        positiveDensity(context.getResources().getDisplayMetrics().densityDpi, context),
                        StringHelper.concat2(source, ":window_metrics")
                );
            }
        }
        return null;
    }

    /**
     * Last resort that never returns null; width and height are clamped to at least 1, so callers
     * always get a non-zero area.
     */
    private final DisplayGeometrySnapshot resolveFromResources(Context context, String source) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new DisplayGeometrySnapshot(
                0,
                Math.max(1, metrics.widthPixels),
                Math.max(1, metrics.heightPixels),
                positiveDensity(metrics.densityDpi, context),
                StringHelper.concat2(source, ":resources")
        );
    }

    public final DisplayGeometrySnapshot resolve(Context context, String source) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "source");

        DisplayGeometrySnapshot defaultDisplay = resolveFromDefaultDisplay(context, source);
        if (defaultDisplay != null) return defaultDisplay;

        DisplayGeometrySnapshot windowMetrics = resolveFromWindowMetrics(context, source);
        if (windowMetrics != null) return windowMetrics;

        return resolveFromResources(context, source);
    }

    /**
     * Returns an empty list when the service, the default display or its name is unavailable;
     * entries can be null, because snapshotBuiltInDisplay returns null for a non-positive size and
     * that value is added as is.
     */
    public final List<DisplayGeometrySnapshot> resolveBuiltInDisplays(Context context, String source) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "source");

        Object systemService = context.getSystemService("display");
        DisplayManager displayManager = systemService instanceof DisplayManager ? (DisplayManager) systemService : null;
        if (displayManager == null) return EmptyList.INSTANCE;

        Display defaultDisplay = displayManager.getDisplay(0);
        if (defaultDisplay == null) return EmptyList.INSTANCE;

        String defaultName = defaultDisplay.getName();
        if (defaultName == null) return EmptyList.INSTANCE;

        Display[] displayArray = displayManager.getDisplays();
        Intrinsics.checkNotNullExpressionValue(displayArray, "getDisplays(...)");
        List<DisplayGeometrySnapshot> snapshots = new ArrayList<>();
        for (Display display : displayArray) {
            // keep only displays sharing the default display's name
            if (defaultName.equals(display.getName())) {
                snapshots.add(resolveFromWindowMetrics$snapshotBuiltInDisplay(context, source, display));
            }
        }
        return snapshots;
    }

    /**
     * Example: densityDpi 0 with a resource density of 440 gives 440; if the resources also report
     * 0, the result is 1.
     */
    private final int positiveDensity(int densityDpi, Context context) {
        if (densityDpi > 0) return densityDpi;
        return Math.max(1, context.getResources().getDisplayMetrics().densityDpi);
    }

    private static final boolean matchesDisplayName(String defaultName, Display display) {
        return Intrinsics.areEqual(display.getName(), defaultName);
    }

    /**
     * Size comes from the largest supported mode, and real metrics are used only when the mode
     * list is empty; density always comes from real metrics.
     */
    private static final DisplayGeometrySnapshot snapshotBuiltInDisplay(Context context, String str, Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);

        Display.Mode[] modes = display.getSupportedModes();
        Intrinsics.checkNotNullExpressionValue(modes, "getSupportedModes(...)");
        Display.Mode bestMode = null;

        // pick the supported mode with the largest physical area
        if (modes.length != 0) {
            Display.Mode best = modes[0];
            int lastIndex = modes.length - 1;
            if (lastIndex != 0) {
                // Areas are multiplied as long so that large panels cannot overflow int; the
                // strict comparison keeps the earlier mode on a tie, so for modes 2400x1080 and
                // 3200x1440 the second one wins.
                long bestArea = (long) best.getPhysicalWidth() * best.getPhysicalHeight();
                for (int i = 1; i <= lastIndex; i++) {
                    Display.Mode candidate = modes[i];
                    long area = (long) candidate.getPhysicalWidth() * candidate.getPhysicalHeight();
                    if (bestArea < area) {
                        best = candidate;
                        bestArea = area;
                    }
                    if (i == lastIndex) break;
                }
            }
            bestMode = best;
        }

        int width = bestMode != null ? bestMode.getPhysicalWidth() : metrics.widthPixels;
        int height = bestMode != null ? bestMode.getPhysicalHeight() : metrics.heightPixels;

        // A non-positive width or height gives null instead of a snapshot.
        if (width <= 0 || height <= 0) return null;

        return new DisplayGeometrySnapshot(
                display.getDisplayId(),
                width,
                height,
                INSTANCE.positiveDensity(metrics.densityDpi, context),
                StringHelper.concat2(str, ":built_in_display")
        );
    }
}
