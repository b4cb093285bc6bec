/*
 * Sends the user to a system screen where the app's overlay accessibility service can be switched
 * on, trying device-specific settings routes before generic ones. navigateToAccessibilitySettings
 * builds a device profile from manufacturer, brand, SDK level and the settings package version. It
 * screens each matching adapter route against the common config and version bounds, then walks the
 * candidates in order through ActionHandler and NavigationRouter until one dispatches. A lifecycle
 * tracker, registered at most once per process through a static flag, marks the shared-preferences
 * pending entry as departed when the app goes fully to the background. On the next resume it calls
 * reportReturnedFromSettings, which records whether the service ended up enabled. If no route
 * dispatches, manual instructions are shown in a dialog or toast.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.di.CommonConfigEntryPoint;
import com.velvitix.pokerrecorder.network.model.config.AccessibilityOverlayNavigationConfig;
import com.velvitix.pokerrecorder.network.model.config.AccessibilityOverlayRouteOverride;
import com.velvitix.pokerrecorder.network.model.config.CommonConfigData;
import com.velvitix.pokerrecorder.ui.floatingwindow.service.RecorderOverlayAccessibilityService;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public abstract class AccessibilityOverlayNavigator {
    /**
     * Process-wide guard so SettingsReturnTracker is registered only once, however many
     * navigations are started.
     */
    public static boolean callbacksRegistered;

    /**
     * Unwraps nested ContextWrapper layers recursively until an Activity is found. It returns null
     * for a context that is not a wrapper, and also for a wrapper whose base is itself, which
     * would otherwise recurse forever.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (!(context instanceof ContextWrapper) || ((ContextWrapper) context).getBaseContext() == context) {
            return null;
        }
        Context baseContext = ((ContextWrapper) context).getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
        return findActivity(baseContext);
    }

    /**
     * Returns the dispatched route, or null after showing manual instructions when every candidate
     * was blocked, skipped or failed. requestOverlay, autoReturnToApp and routeSource are passed
     * on to NavigationRouter. appLaunchPending only decides whether overlay permission is checked
     * up front, and showFeedback controls the closing hint toast.
     */
    public static CandidateType navigateToAccessibilitySettings(Context context, NavigationSource routeSource, boolean requestOverlay, boolean autoReturnToApp, boolean showFeedback, boolean appLaunchPending) {
        Application application;
        Object settingsVersionResult;
        AccessibilityOverlayNavigationConfig navigationConfig;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        } else {
            application = null;
        }
        // Registration needs an Application. When the application context is not one, the flag
        // stays false, so a later call can still register the tracker.
        if (application != null && !callbacksRegistered) {
            callbacksRegistered = true;
            application.registerActivityLifecycleCallbacks(new SettingsReturnTracker());
        }
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        String brand = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            // Version of the system settings package. Any failure, including a missing package,
            // leaves it null, and a null version later blocks every adapter that has
            // settings-version bounds with settings_version_unknown.
            settingsVersionResult = context.getPackageManager().getPackageInfo("com.android.settings", 0).getLongVersionCode();
        } catch (Throwable th) {
            settingsVersionResult = null;
        }
        Long settingsVersion = (Long) settingsVersionResult;
        String incremental = Build.VERSION.INCREMENTAL;
        // Family detection compares manufacturer and brand case-insensitively in a fixed order,
        // and the first match wins. Anything else becomes UNKNOWN, so only adapters tagged UNKNOWN
        // pass the family filter below.
        DeviceProfile deviceProfile = new DeviceProfile(manufacturer.equalsIgnoreCase("vivo") || brand.equalsIgnoreCase("vivo") || brand.equalsIgnoreCase("iqoo") ? FamilyKey.VIVO : manufacturer.equalsIgnoreCase("oppo") || brand.equalsIgnoreCase("oppo") ? FamilyKey.OPPO : manufacturer.equalsIgnoreCase("Xiaomi") || brand.equalsIgnoreCase("Xiaomi") ? FamilyKey.XIAOMI : FamilyKey.UNKNOWN, sdkInt, settingsVersion);
        try {
            Context applicationContext2 = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
            // The config is optional. A RuntimeException while reading it leaves navigationConfig
            // null, which means built-in adapter bounds only, with no overrides or disable
            // switches.
            navigationConfig = ((CommonConfigData) EntryPointAccessors.fromApplication(applicationContext2, CommonConfigEntryPoint.class).commonConfigManager().getCommonConfig().getValue()).getAccessibilityOverlayNavigation();
        } catch (RuntimeException e) {
            AppLogger.instance.warn(e, "无障碍导航配置读取失败，使用内置适配与通用兜底");
            navigationConfig = null;
        }
        // One mutable map shared by ActionHandler and NavigationRouter for the whole call.
        LinkedHashMap routeState = new LinkedHashMap();
        ComponentName componentName = new ComponentName(context, RecorderOverlayAccessibilityService.class);
        boolean serviceEnabled = OverlayAccessibilityState.isServiceEnabledInSettings(context);
        boolean overlayGranted = false;
        // Overlay permission is queried only for a task-guide launch that asked for the overlay,
        // with the app launch pending and the service still off. Otherwise overlayGranted stays
        // false, as it also does when the check throws.
        if (requestOverlay && routeSource == NavigationSource.TASK_GUIDE && appLaunchPending && !serviceEnabled) {
            try {
                overlayGranted = Settings.canDrawOverlays(context);
            } catch (Exception e2) {
                AppLogger.instance.warn(e2, "🪟 检测悬浮窗权限失败，默认未授权");
            }
        }
        // The ref is handed to NavigationRouter. When its element ends up true, the closing hint
        // toast is skipped.
        Ref.BooleanRef feedbackHandled = new Ref.BooleanRef();
        List<AccessibilitySettingsCandidate> candidates = new ArrayList<>();
        List list = AdapterRegistry.adapters;
        // Only adapters for the detected device family are considered
        ArrayList matchingAdapters = new ArrayList();
        for (Object adapter : list) {
            if (((AdapterConfig) adapter).family == deviceProfile.family) {
                matchingAdapters.add(adapter);
            }
        }
        for (Object item : matchingAdapters) {
            AdapterConfig adapterConfig = (AdapterConfig) item;
            Map<String, AccessibilityOverlayRouteOverride> routes;
            // Per-route override looked up by the adapter's route key. It is null when there is no
            // config, no routes map, or no entry for that key.
            AccessibilityOverlayRouteOverride override = (navigationConfig == null || (routes = navigationConfig.getRoutes()) == null) ? null : routes.get(adapterConfig.route.key);
            Integer overrideMinSdk;
            // Both SDK bounds start at 36, and an override can only tighten them. For example,
            // override minSdk 30 gives max(36,30)=36 and maxSdk 40 gives min(36,40)=36, so the
            // window stays 36..36. An override minSdk of 37 makes min exceed max, and the route is
            // blocked as invalid_version_range.
            int minSdk = Math.max(36, (override == null || (overrideMinSdk = override.getMinSdk()) == null) ? 36 : overrideMinSdk);
            Integer overrideMaxSdk;
            int maxSdk = Math.min(36, (override == null || (overrideMaxSdk = override.getMaxSdk()) == null) ? 36 : overrideMaxSdk);
            Long overrideMinSettingsVersion = override != null ? override.getMinSettingsVersion() : null;
            // Adapter and override bounds are combined by taking the tighter one. For example,
            // adapter min 100 and override min 120 give 120, and a null on either side leaves the
            // other value as it is.
            Long minSettingsVersion = larger(adapterConfig.minSettingsVersion, overrideMinSettingsVersion);
            Long overrideMaxSettingsVersion = override != null ? override.getMaxSettingsVersion() : null;
            Long maxSettingsVersion = smaller(adapterConfig.maxSettingsVersion, overrideMaxSettingsVersion);
            // A global OEM-details switch set to false blocks every adapter, as does the route's
            // own enabled=false. Null values leave routes enabled.
            boolean oemDetailsDisabled = navigationConfig != null && Intrinsics.areEqual(navigationConfig.getOemDetailsEnabled(), Boolean.FALSE);
            String blockedReason = (oemDetailsDisabled || (override != null && Intrinsics.areEqual(override.getEnabled(), Boolean.FALSE))) ? "config_disabled" : null;
            // Checks run in a fixed order and only the first failure is kept as the reason:
            // config, inverted range, SDK, settings version, then ROM build.
            if (blockedReason == null && (minSdk > maxSdk || (minSettingsVersion != null && maxSettingsVersion != null && minSettingsVersion > maxSettingsVersion))) {
                blockedReason = "invalid_version_range";
            }
            if (blockedReason == null && !(minSdk <= deviceProfile.sdkInt && deviceProfile.sdkInt <= maxSdk)) {
                blockedReason = "sdk_out_of_range";
            }
            // The settings version is required only when some bound exists, and an unknown version
            // then blocks the route rather than passing it.
            if (blockedReason == null && (minSettingsVersion != null || maxSettingsVersion != null)) {
                Number number = deviceProfile.settingsVersion;
                if (number == null) {
                    blockedReason = "settings_version_unknown";
                } else if (minSettingsVersion != null && number.longValue() < minSettingsVersion.longValue()) {
                    blockedReason = "settings_version_out_of_range";
                } else if (maxSettingsVersion != null && number.longValue() > maxSettingsVersion.longValue()) {
                    blockedReason = "settings_version_out_of_range";
                }
            }
            if (blockedReason == null) {
                String romBuild = Build.VERSION.INCREMENTAL;
                Set<String> set = adapterConfig.supportedBuilds;
                // With no supportedBuilds set, the ROM check is skipped. With a set, a null or
                // blank build string blocks as rom_build_unknown, and a build not in the set
                // blocks as rom_build_unverified.
                String romReason = (set == null || (romBuild != null && !StringsKt.isBlank(romBuild))) ? null : "rom_build_unknown";
                if (romReason == null && set != null && !set.contains(romBuild)) {
                    romReason = "rom_build_unverified";
                }
                blockedReason = romReason;
            }
            // Blocked candidates are still kept so the loop can log them as skipped together with
            // their reason.
            candidates.add(new AccessibilitySettingsCandidate(adapterConfig.route, blockedReason));
        }
        // The generic accessibility list and settings home routes are appended last with no
        // blocked reason, so they are tried on every device after any adapter routes.
        candidates.add(new AccessibilitySettingsCandidate(CandidateType.ACCESSIBILITY_LIST, null));
        candidates.add(new AccessibilitySettingsCandidate(CandidateType.SETTINGS_HOME, null));
        List<AccessibilitySettingsCandidate> orderedCandidates = candidates;
        ActionHandler actionHandler = new ActionHandler(context, componentName, routeState);
        NavigationRouter navigationRouter = new NavigationRouter(routeState, requestOverlay, context, serviceEnabled, navigationConfig, overlayGranted, routeSource, feedbackHandled, autoReturnToApp);
        EventLogger eventLogger = new EventLogger(0, routeSource, deviceProfile);
        Intrinsics.checkNotNullParameter(orderedCandidates, "candidates");
        // Candidates are tried in list order. A blocked candidate, or one ActionHandler returns a
        // skip reason for, is logged and passed over. A RuntimeException is logged as failed with
        // the exception's simple class name and the loop moves on. The first route
        // NavigationRouter handles without throwing ends the loop.
        Iterator it = orderedCandidates.iterator();
        CandidateType dispatchedRoute = null;
        while (it.hasNext()) {
            AccessibilitySettingsCandidate accessibilitySettingsCandidate = (AccessibilitySettingsCandidate) it.next();
            CandidateType candidateType = accessibilitySettingsCandidate.route;
            if (accessibilitySettingsCandidate.blockedReason != null) {
                eventLogger.invoke(candidateType, "skipped", accessibilitySettingsCandidate.blockedReason);
                continue;
            }
            try {
                String skipReason = (String) actionHandler.invoke(candidateType);
                if (skipReason != null) {
                    eventLogger.invoke(candidateType, "skipped", skipReason);
                    continue;
                }
                eventLogger.invoke(candidateType, "attempt", null);
                navigationRouter.invoke(candidateType);
                eventLogger.invoke(candidateType, "dispatched", null);
            } catch (RuntimeException e3) {
                eventLogger.invoke(candidateType, "failed", e3.getClass().getSimpleName());
                continue;
            }
            dispatchedRoute = candidateType;
            break;
        }
        if (dispatchedRoute == null) {
            // Nothing was dispatched, so any stored pending entry is dropped and a later resume is
            // not reported as a return from settings.
            context.getSharedPreferences("accessibility_overlay_navigation", 0).edit().remove("pending").apply();
            String string = context.getString(R.string.accessibility_overlay_service_label);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String message = "请打开手机\u201c设置\u201d→\u201c无障碍\u201d，在\u201c已下载的应用\u201d或\u201c已安装的服务\u201d中找到\u201c" + string + "\u201d并开启。";
            Activity activity = findActivity(context);
            // The dialog needs a live Activity. With none, or with one that is finishing or
            // destroyed, a long toast carries the same message.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                Intrinsics.checkNotNullParameter(message, "message");
                Toast.makeText(context, message, 1).show();
            } else {
                new AlertDialog.Builder(activity).setTitle("手动开启无障碍悬浮窗").setMessage(message).setPositiveButton("知道了", null).show();
            }
            return null;
        }
        // The closing hint is skipped for the two details routes and whenever the router has
        // already set feedbackHandled.
        if (showFeedback && !feedbackHandled.element && dispatchedRoute != CandidateType.VIVO_DETAILS && dispatchedRoute != CandidateType.XIAOMI_DETAILS) {
            String string2 = context.getString(R.string.accessibility_overlay_service_label);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            int ordinal = dispatchedRoute.ordinal();
            // The hint wording is chosen by the route's ordinal: ordinals 2 and 3 each get their
            // own text and every other route gets the generic one. Reordering CandidateType
            // therefore changes which text appears.
            String hint = StringHelper.concat3(ordinal != 2 ? ordinal != 3 ? "请进入“无障碍”，找到“" : "请在无障碍设置中找到“" : "请在已下载的应用中点开“", string2, "”并开启");
            Intrinsics.checkNotNullParameter(hint, "message");
            Toast.makeText(context, hint, 1).show();
        }
        return dispatchedRoute;
    }

    /**
     * Called on every activity resume by the tracker. It acts only when a pending entry exists and
     * is marked departed, and it removes that entry so each navigation is reported at most once.
     */
    public static void reportReturnedFromSettings(Activity activity) {
        Object pendingResult;
        Intrinsics.checkNotNullParameter(activity, "context");
        try {
            // Any failure while reading or parsing the stored JSON is treated as no pending entry.
            String string = activity.getSharedPreferences("accessibility_overlay_navigation", 0).getString("pending", null);
            pendingResult = string != null ? new JSONObject(string) : null;
        } catch (Throwable th) {
            pendingResult = null;
        }
        JSONObject pending = (JSONObject) pendingResult;
        if (pending == null || !pending.optBoolean("departed")) {
            return;
        }
        SharedPreferences sharedPreferences = activity.getSharedPreferences("accessibility_overlay_navigation", 0);
        sharedPreferences.edit().remove("pending").apply();
        // A missing started_at reads as 0, which makes elapsed huge and the return expired. A
        // negative value, as from a clock moved back, also counts as expired. The window is
        // 0..1800000 ms inclusive: 1800000 is reported as returned, 1800001 as expired.
        long elapsed = System.currentTimeMillis() - pending.optLong("started_at");
        // Returns within 30 minutes count as a return from the settings screen
        if (0 <= elapsed && elapsed < 1800001) {
            // enabled_after is true for any state except DISABLED, and connected_after only for
            // READY. A service switched on but not yet connected therefore reports enabled without
            // connected.
            ConnectionState state = OverlayAccessibilityState.refreshState(activity);
            Map returnedEvent = MapsKt.mapOf(new Pair[]{new Pair("status", "returned"), new Pair("route", pending.optString("route")), new Pair("source", pending.optString("source")), new Pair("enabled_before", Boolean.valueOf(pending.optBoolean("enabled_before"))), new Pair("enabled_after", Boolean.valueOf(state != ConnectionState.DISABLED)), new Pair("connected_after", Boolean.valueOf(state == ConnectionState.READY)), new Pair("state", state.name())});
            // The returned event is also stored as last_result JSON, replacing any earlier one.
            // The expired path stores nothing.
            sharedPreferences.edit().putString("last_result", new JSONObject(returnedEvent).toString()).apply();
            AppLogger.instance.debug("accessibility_overlay_navigation %s", new Object[]{returnedEvent});
            try {
                // Analytics failures are caught and ignored on both paths, so tracking never
                // throws out of a resume callback.
                Analytics.trackEvent("accessibility_overlay_navigation", returnedEvent);
                return;
            } catch (Throwable th2) {
                return;
            }
        }
        Map expiredEvent = MapsKt.mapOf(new Pair[]{new Pair("status", "return_expired"), new Pair("route", pending.optString("route"))});
        AppLogger.instance.debug("accessibility_overlay_navigation %s", new Object[]{expiredEvent});
        try {
            Analytics.trackEvent("accessibility_overlay_navigation", expiredEvent);
        } catch (Throwable th3) {
        }
    }

    /**
     * Finds this app's service among the installed accessibility services by comparing package and
     * class name with componentName, and returns null if it is not installed. Otherwise it builds
     * a MAIN intent to componentName2 that asks the settings screen to show its per-service toggle
     * fragment. The fragment arguments carry the component, its flattened key, resolve info,
     * title, description and the current enabled state.
     */
    public static Intent buildAccessibilityDetailIntent(Context context, ComponentName componentName, ComponentName componentName2) {
        Object next;
        List<AccessibilityServiceInfo> installedAccessibilityServiceList = context.getSystemService(AccessibilityManager.class).getInstalledAccessibilityServiceList();
        Intrinsics.checkNotNullExpressionValue(installedAccessibilityServiceList, "getInstalledAccessibilityServiceList(...)");
        Iterator it = installedAccessibilityServiceList.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            ServiceInfo serviceInfo = ((AccessibilityServiceInfo) next).getResolveInfo().serviceInfo;
            if (new ComponentName(serviceInfo.packageName, serviceInfo.name).equals(componentName)) {
                break;
            }
        }
        AccessibilityServiceInfo accessibilityServiceInfo = (AccessibilityServiceInfo) next;
        if (accessibilityServiceInfo == null) {
            return null;
        }
        String string = context.getString(R.string.accessibility_overlay_detail_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Bundle bundle = new Bundle();
        bundle.putParcelable("component_name", componentName);
        bundle.putString("preference_key", componentName.flattenToString());
        bundle.putParcelable("resolve_info", accessibilityServiceInfo.getResolveInfo());
        bundle.putString("title", string);
        bundle.putCharSequence("intro", string);
        bundle.putString("summary", accessibilityServiceInfo.loadDescription(context.getPackageManager()));
        // This captures the enabled state only at the moment the intent is built.
        bundle.putBoolean("checked", OverlayAccessibilityState.isServiceEnabledInSettings(context));
        return new Intent("android.intent.action.MAIN").setComponent(componentName2).putExtra(":settings:show_fragment", "com.android.settings.accessibility.ToggleAccessibilityServicePreferenceFragment").putExtra(":settings:show_fragment_args", bundle).putExtra(":settings:show_fragment_title", string);
    }

    /** The larger of two optional bounds; null when both are null. */
    private static Long larger(Long a, Long b) {
        return a == null ? b : b == null ? a : Long.valueOf(Math.max(a, b));
    }

    /** The smaller of two optional bounds; null when both are null. */
    private static Long smaller(Long a, Long b) {
        return a == null ? b : b == null ? a : Long.valueOf(Math.min(a, b));
    }

    /**
     * Marks a pending settings navigation as departed once the app goes to the background, and
     * reports the return when one of its activities resumes.
     */
    static final class SettingsReturnTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Number of app activities currently between onStart and onStop. Zero means none of the
         * app's activities is visible.
         */
        private int startedActivities;

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Clamped at zero so that an unmatched stop, such as for an activity started before
            // the tracker was registered, cannot drive the count negative.
            startedActivities = Math.max(0, startedActivities - 1);
            // A stop while another activity is still started is in-app navigation. Only when the
            // last one stops is the pending entry, if any, flagged as departed.
            if (startedActivities > 0) {
                return;
            }
            SharedPreferences prefs = activity.getSharedPreferences("accessibility_overlay_navigation", 0);
            String pending = prefs.getString("pending", null);
            if (pending == null) {
                return;
            }
            try {
                prefs.edit().putString("pending", new JSONObject(pending).put("departed", true).toString()).apply();
            } catch (org.json.JSONException e) {
                // An unparseable pending entry is discarded instead of being left to fail again on
                // every later stop.
                prefs.edit().remove("pending").apply();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Runs on every resume, including in-app navigation. reportReturnedFromSettings
            // returns early unless the entry has been flagged as departed.
            reportReturnedFromSettings(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
