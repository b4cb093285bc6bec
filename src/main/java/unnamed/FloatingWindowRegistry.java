/*
 * Keeps a process-wide, static registry of floating overlay window containers keyed by config id.
 * Two StateFlows publish the total window count and the visible count, and every create, show,
 * hide and destroy call refreshes them through updateCounts. appContext must be set before
 * setWindowHost, and windowContext before getOrCreateWindow. When an accessibility service hosts
 * the windows, they use type 2032 and the visible count is reported as 0. Otherwise they use the
 * application overlay type, and the first visible window requests a foreground service.
 * Configuration changes go to the visible windows first, then show or hide the pending ids from
 * orientation and the cached game flag.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velvitix.pokerrecorder.ui.floatingwindow.service.MultiFloatingWindowService;
import com.velvitix.pokerrecorder.ui.floatingwindow.service.RecorderOverlayAccessibilityService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class FloatingWindowRegistry {
    /**
     * Live containers by config id. Both counts are derived from this map.
     */
    public static final ConcurrentHashMap<String, FloatingWindowContainer> windows = new ConcurrentHashMap<>();
    /**
     * Ids in creation order, added on create and removed on destroy.
     */
    public static final ArrayList<String> windowIds = new ArrayList<>();
    /**
     * Ids whose show or hide is driven by updateVisibility, iterated in insertion order.
     */
    public static final LinkedHashSet<String> pendingWindowIds = new LinkedHashSet<>();

    public static final MutableStateFlow<Integer> windowCountState = StateFlowKt.MutableStateFlow(0);

    /**
     * Visible window count, held at 0 while an accessibility host is set.
     */
    public static final MutableStateFlow<Integer> visibleCountState = StateFlowKt.MutableStateFlow(0);

    /**
     * Read-only view that showWindow reads before and after showing to detect the first visible
     * window.
     */
    public static final StateFlow<Integer> visibleCountHolder = FlowKt.asStateFlow(visibleCountState);

    /**
     * Cached flag that onConfigurationChanged passes to updateVisibility.
     */
    public static boolean gameStarted = false;

    public static Context appContext;

    /**
     * Context new containers are built with. It is either the accessibility service or the result
     * of createWindowContext.
     */
    public static Context windowContext;

    public static RecorderOverlayAccessibilityService accessibilityHost;

    /**
     * Returns a fresh list of the containers whose visible state is true, in map iteration order.
     */
    public static ArrayList<FloatingWindowContainer> getVisibleWindows() {
        Collection<FloatingWindowContainer> collection = windows.values();
        Intrinsics.checkNotNullExpressionValue(collection, "<get-values>(...)");
        ArrayList<FloatingWindowContainer> arrayList = new ArrayList<>();
        Iterator<FloatingWindowContainer> iterator = collection.iterator();
        while (iterator.hasNext()) {
            FloatingWindowContainer next = iterator.next();
            if (next.getVisible().getValue()) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public static void destroyAllWindows() {
        Set<String> windowKeys = windows.keySet();
        Intrinsics.checkNotNullExpressionValue(windowKeys, "<get-keys>(...)");
        // The keys are copied to a list first because each destroyWindow call removes its entry
        // from the map during the loop.
        for (String id : CollectionsKt.toList(windowKeys)) {
            destroyWindow(id);
        }
    }

    public static void destroyWindow(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        // Removing before destroying means a repeated call for the same id only logs a warning and
        // returns.
        FloatingWindowContainer container = windows.remove(str);
        if (container == null) {
            Logger2 Y = AppLogger.a;
            Y.m("FloatingWindowRegistry");
            Y.j("窗口 " + str + " 不存在，无法销毁");
            return;
        }
        // Hides, stops the jobs, animator and scope, drops the views, then moves the lifecycle to
        // DESTROYED and clears the view-model store.
        container.destroy();

        windowIds.remove(str);
        // Runs after the removal so windowCountState reflects the smaller map.
        updateCounts();

        Logger2 Y2 = AppLogger.a;
        Y2.m("FloatingWindowRegistry");
        Y2.f("窗口 " + str + " 已销毁");
    }

    public static void setWindowHost(RecorderOverlayAccessibilityService recorderOverlayAccessibilityService) {
        // A host can be switched only with no windows, because existing containers were built with
        // the old context and window type.
        if (!windows.isEmpty()) {
            throw new IllegalStateException("Destroy existing windows before switching the window host");
        } else {
            Context context = appContext;
            if (context == null) {
                throw new IllegalStateException("FloatingWindowRegistry is not initialized");
            } else {
                accessibilityHost = recorderOverlayAccessibilityService;
                // A null host falls back to an overlay window context derived from appContext.
                windowContext = recorderOverlayAccessibilityService != null ? recorderOverlayAccessibilityService : createWindowContext(context);
            }
        }
    }

    public static Context createWindowContext(Context context) {
        // Needs API 30 or later. Display 0 is the default display. On older releases, with no
        // display, or when a RuntimeException is logged, the given context is returned as is.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                Display display = context.getSystemService(DisplayManager.class).getDisplay(0);
                if (display != null) {
                    Context displayContext = context.createDisplayContext(display);
                    return displayContext.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
                }
            } catch (RuntimeException error) {
                Logger2 Y = AppLogger.a;
                Y.m("FloatingWindowRegistry");
                Y.k(error, "创建悬浮窗 WindowContext 失败，回退到 Application Context");
            }
        }
        return context;
    }

    public static int countVisibleWindows() {
        Collection<FloatingWindowContainer> collection = windows.values();
        Intrinsics.checkNotNullExpressionValue(collection, "<get-values>(...)");
        Iterable<FloatingWindowContainer> iterable = collection;
        // An empty map returns 0 without iterating.
        if (collection.isEmpty()) {
            return 0;
        } else {
            int index = 0;
            for (FloatingWindowContainer next : iterable) {
                if (next.getVisible().getValue()) {
                    ++index;
                }
            }
            return index;
        }
    }

    public static void updateCounts() {
        Integer state = windows.size();
        windowCountState.setValue(state);

        // Because of this, while a host is set the visible count stays 0 and showWindow never sees
        // the 0-to-positive change.
        Integer state1 = accessibilityHost == null
                ? countVisibleWindows()
                : 0;
        visibleCountState.setValue(state1);
    }

    public static FloatingWindowContainer getOrCreateWindow(FloatingWindowConfig config) {
        ConcurrentHashMap<String, FloatingWindowContainer> container = windows;
        String id = config.id;
        FloatingWindowContainer window = container.get(id);
        Context windowContext;
        FloatingWindowContainer newWindow;
        int windowType;
        if (window != null) {
            return window;
        }
        newWindow = container.get(id);
        if (newWindow != null) {
            Logger2 Y = AppLogger.a;
            Y.m("FloatingWindowRegistry");
            Y.j("窗口 " + id + " 已存在，返回现有实例");
            return newWindow;
        }
        windowContext = FloatingWindowRegistry.windowContext;
        if (windowContext == null) {
            throw new IllegalStateException("FloatingWindowRegistry 未初始化，请在 Application.onCreate() 中调用 initialize()");
        }
        // Type 2032 is used when an accessibility service hosts the windows, and the application
        // overlay type is used otherwise.
        windowType = accessibilityHost != null ? 2032 : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        newWindow = new FloatingWindowContainer(windowContext, config, windowType);
        // The map is updated before updateCounts, since the counts read the map size.
        container.put(id, newWindow);
        windowIds.add(id);
        updateCounts();
        Logger2 Y = AppLogger.a;
        Y.m("FloatingWindowRegistry");
        Y.f("窗口 " + id + " 已创建");
        return newWindow;
    }

    public static void hideWindow(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        FloatingWindowContainer container = windows.get(str);
        if (container == null) {
            Logger2 Y = AppLogger.a;
            Y.m("FloatingWindowRegistry");
            Y.j("窗口 " + str + " 不存在，无法隐藏");
            return;
        }
        // Hides first so updateCounts sees the new visible state.
        container.hide();
        updateCounts();
        Logger2 Y2 = AppLogger.a;
        Y2.m("FloatingWindowRegistry");
        Y2.f("窗口 " + str + " 已隐藏");
    }

    public static void showWindow(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        FloatingWindowContainer container = windows.get(str);
        if (container == null) {
            Logger2 Y = AppLogger.a;
            Y.m("FloatingWindowRegistry");
            Y.j("窗口 " + str + " 不存在，无法显示");
            return;
        }
        int oldVisibleWindowCount = visibleCountHolder.getValue();
        // A position saved for the current orientation wins over the configured and default ones.
        container.show();
        updateCounts();
        // Example: with no host and no visible windows, showing one window moves the count from 0
        // to 1 and requests the foreground service. Showing a second window gives 1 to 2, so no
        // request is made. A failed start is logged, and the window stays shown.
        if (oldVisibleWindowCount == 0 && visibleCountHolder.getValue() > 0) {
            Context applicationContext = appContext;
            if (applicationContext != null) {
                try {
                    applicationContext.startForegroundService(new Intent(applicationContext, MultiFloatingWindowService.class));
                } catch (RuntimeException e) {
                    Logger2 errorLogger = AppLogger.a;
                    errorLogger.m("FloatingWindowRegistry");
                    errorLogger.error(e, "普通悬浮窗前台服务启动请求失败");
                }
            }
        }
        Logger2 Y2 = AppLogger.a;
        Y2.m("FloatingWindowRegistry");
        Y2.f("窗口 " + str + " 已显示");
    }

    public static void onConfigurationChanged(Configuration configuration) {
        Logger2 Y = AppLogger.a;
        Y.m("FloatingWindowRegistry");
        Y.a("处理屏幕配置变化，通知所有活跃窗口，cachedIsGameStarted=" + gameStarted);
        List<FloatingWindowContainer> visibleWindows = getVisibleWindows();
        Iterator<FloatingWindowContainer> iterator = visibleWindows.iterator();
        while (iterator.hasNext()) {
            FloatingWindowContainer container = iterator.next();
            try {
                ViewGroup view = container.floatingView;
                // A window with no view or not visible gets the orientation right away. Otherwise
                // a new insets pass is requested, and the call is deferred to the next animation
                // frame.
                if (view == null || !container.getVisible().getValue()) {
                    container.onScreenChanged(configuration.orientation);
                } else {
                    view.requestApplyInsets();
                    view.postOnAnimation(() -> container.onScreenChanged(configuration.orientation));
                }
            } catch (Exception e) {
                Logger2 Y2 = AppLogger.a;
                Y2.m("FloatingWindowRegistry");
                FloatingWindowConfig config = container.config;
                Y2.d(e, "窗口 " + config.id + " 处理配置变化失败");
            }
        }
        // Uses the cached flag from setGameStarted, not a fresh value.
        updateVisibility(configuration.orientation, gameStarted);
    }

    /**
     * Only stores and logs the flag. It takes effect at the next onConfigurationChanged or an
     * explicit updateVisibility call.
     */
    public static void setGameStarted(boolean isStarted) {
        gameStarted = isStarted;
        Logger2 Y = AppLogger.a;
        Y.m("FloatingWindowRegistry");
        Y.a("游戏开始状态更新: " + isStarted);
    }

    public static void updateVisibility(int orientation, boolean isGameStarted) {
        if (!pendingWindowIds.isEmpty()) {
            // Orientation 2 is landscape. Example: landscape with the game started shows every
            // pending id. Portrait, or landscape before the game starts, hides them all. Ids with
            // no window are only logged by showWindow and hideWindow.
            boolean shouldShow = orientation == 2 && isGameStarted;

            Logger2 Y = AppLogger.a;
            Y.m("FloatingWindowRegistry");
            Y.a("应用窗口显示策略: orientation=" + (orientation == 2 ? "横屏" : "竖屏") + ", isGameStarted=" + isGameStarted + ", shouldShow=" + shouldShow);
            if (shouldShow) {
                Iterator<String> iterator = pendingWindowIds.iterator();
                while (iterator.hasNext()) {
                    String windowId = iterator.next();
                    showWindow(windowId);
                }
            } else {
                Iterator<String> iterator2 = pendingWindowIds.iterator();
                while (iterator2.hasNext()) {
                    String windowId = iterator2.next();
                    hideWindow(windowId);
                }
            }
        }
    }

    public static void onServiceDisconnected(RecorderOverlayAccessibilityService recorderOverlayAccessibilityService) {
        // Acts only when the disconnecting service is the current host. The windows are destroyed
        // first because setWindowHost throws while any window exists.
        if (accessibilityHost == recorderOverlayAccessibilityService) {
            destroyAllWindows();
            setWindowHost(null);
        }
    }
}
