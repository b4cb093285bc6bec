/*
 * Tracks whether the app's overlay accessibility service is enabled and connected, using static
 * state shared across the app. connectedService holds the live service, and stateFlow publishes
 * the derived ConnectionState, exposed read-only as stateView. refreshState recomputes that state
 * from the system settings and connectedService. getPermissionStatus and isOverlayEnabled both go
 * through refreshState, so every status query also republishes the flow. onServiceUnbound clears
 * the service, tears down capture and the overlay, then refreshes the flows other components
 * observe.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.velvitix.pokerrecorder.service.ScreenCaptureManager;
import com.velvitix.pokerrecorder.ui.floatingwindow.service.RecorderOverlayAccessibilityService;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class OverlayAccessibilityState {
    public static final MutableStateFlow<ConnectionState> stateFlow = StateFlowKt.MutableStateFlow(ConnectionState.DISABLED);
    public static final StateFlow<ConnectionState> stateView = FlowKt.asStateFlow(stateFlow);
    /**
     * A non-null value, together with the service being enabled in settings, makes refreshState
     * report READY.
     */
    public static RecorderOverlayAccessibilityService connectedService;

    public static boolean isOverlayEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int ordinal = getPermissionStatus(context).ordinal();
        // Which statuses count as enabled depends on the declaration order of
        // OverlayPermissionState: the first two constants return true and all others false.
        return ordinal == 0 || ordinal == 1;
    }

    public static void onServiceUnbound(RecorderOverlayAccessibilityService recorderOverlayAccessibilityService) {
        // An unbind from any service other than the connected one is ignored. Clearing
        // connectedService first means the refresh below can only yield CONNECTING or DISABLED.
        if (connectedService == recorderOverlayAccessibilityService) {
            connectedService = null;
            RecorderOverlayAccessibilityService g = FloatingWindowRegistry.accessibilityHost;
            // Capture and overlay teardown run only when this service is also the registered
            // accessibility host. Each step catches and logs its own RuntimeException, so a failed
            // stop still lets the overlay be hidden.
            if (g == recorderOverlayAccessibilityService) {
                try {
                    ScreenCaptureManager instance = ScreenCaptureManager.Companion.getInstance(recorderOverlayAccessibilityService);
                    if (instance.isCapturing()) {
                        instance.stopCapture();
                    }
                } catch (RuntimeException error) {
                    AppLogger.a.error(error, "无障碍悬浮窗断开时停止录屏失败");
                }
                try {
                    GameViewManager p = GameViewManager.scopeCache.getInstance(recorderOverlayAccessibilityService);
                    p.hideOverlay(recorderOverlayAccessibilityService);
                } catch (RuntimeException error2) {
                    AppLogger.a.error(error2, "无障碍悬浮窗断开时关闭窗口失败");
                } finally {
                    // Runs in finally, so the registry forgets the service even when hiding the
                    // overlay throws.
                    FloatingWindowRegistry.onServiceDisconnected(recorderOverlayAccessibilityService);
                }
            }
            refreshState(recorderOverlayAccessibilityService);
            FloatingWindowManager permissionStateManager = FloatingWindowManager.getInstance();
            Context context = permissionStateManager.context;
            MutableStateFlow<Boolean> flow = permissionStateManager.overlayState;
            // A manager with no context reports false rather than querying settings.
            flow.setValue(context == null ? false : isOverlayEnabled(context));
            GameViewManager.scopeCache.getInstance(recorderOverlayAccessibilityService).overlayStarted.setValue(isOverlayEnabled(recorderOverlayAccessibilityService));
            AppLogger.a.info("无障碍悬浮窗服务已断开，窗口已清理");
        }
    }

    public static boolean isServiceEnabledInSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            ComponentName expectedComponent = new ComponentName(context, RecorderOverlayAccessibilityService.class);
            // The setting is a colon-separated list of flattened component names; a missing value
            // means no service is enabled.
            String enabledServices = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            if (enabledServices != null) {
                Iterable iterable = (Iterable) StringsKt.split(enabledServices, new char[]{':'}, false, 0);
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    return false;
                }
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Entries that do not parse unflatten to null and so never match the app's
                    // component.
                    if (Intrinsics.areEqual(ComponentName.unflattenFromString((String) it.next()), expectedComponent)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } catch (RuntimeException error) {
            AppLogger.a.warn(error, "无法读取无障碍授权设置，回退检查系统服务列表");
            boolean enabled = false;
            try {
                ComponentName expectedComponent2 = new ComponentName(context, RecorderOverlayAccessibilityService.class);
                Object systemService = context.getSystemService(AccessibilityManager.class);

                // Passing -1 sets every feedback-type bit, so services of any feedback type are
                // listed.
                List list = ((AccessibilityManager) systemService).getEnabledAccessibilityServiceList(-1);
                Intrinsics.checkNotNullExpressionValue(list, "getEnabledAccessibilityServiceList(...)");

                Iterator it2 = ((Iterable) list).iterator();
                while (it2.hasNext()) {
                    ServiceInfo serviceInfo = ((AccessibilityServiceInfo) it2.next()).getResolveInfo().serviceInfo;
                    ComponentName serviceComponent = new ComponentName(serviceInfo.packageName, serviceInfo.name);
                    if (serviceComponent.equals(expectedComponent2)) {
                        enabled = true;
                        break;
                    }
                }
            } catch (RuntimeException error2) {
                AppLogger.a.warn(error2, "无法读取无障碍悬浮窗授权状态");
            }
            return enabled;
        }
    }

    public static ConnectionState refreshState(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Not enabled in settings gives DISABLED, enabled with a connected service gives READY,
        // and enabled but not yet connected gives CONNECTING.
        ConnectionState connectionState = !isServiceEnabledInSettings(context) ? ConnectionState.DISABLED : connectedService != null ? ConnectionState.READY : ConnectionState.CONNECTING;
        MutableStateFlow<ConnectionState> flow = stateFlow;
        flow.setValue(connectionState);
        return flow.getValue();
    }

    public static OverlayPermissionState getPermissionStatus(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ConnectionState state = refreshState(context);
        boolean serviceEnabled = state != ConnectionState.DISABLED;
        boolean serviceConnected = state == ConnectionState.READY;
        boolean canDrawOverlays = Settings.canDrawOverlays(context);
        // The accessibility path wins whenever the service is enabled. Only when the state is
        // DISABLED does the draw-over-other-apps permission decide between APPLICATION and
        // PERMISSION_REQUIRED.
        if (serviceEnabled && serviceConnected) {
            return OverlayPermissionState.ACCESSIBILITY;
        }
        if (serviceEnabled) {
            return OverlayPermissionState.CONNECTING;
        }
        return canDrawOverlays ? OverlayPermissionState.APPLICATION : OverlayPermissionState.PERMISSION_REQUIRED;
    }
}
