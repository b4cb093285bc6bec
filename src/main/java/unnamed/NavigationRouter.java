package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;

import com.velvitix.pokerrecorder.network.model.config.AccessibilityOverlayNavigationConfig;
import com.velvitix.pokerrecorder.service.AppIconManager;
import com.velvitix.pokerrecorder.ui.permissions.AccessibilityPipGuideActivity;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

/**
 * Opens the settings intent mapped to a candidate. When an overlay is requested or the
 * picture-in-picture guide applies, it opens the guide activity first. It also records the pending
 * navigation in prefs.
 */
public final class NavigationRouter implements Function1<Object, Object> {
    public final LinkedHashMap $intentsByCandidate;
    public final boolean $pipGuideAllowed;
    public final Context context;
    public final boolean departed;
    public final AccessibilityOverlayNavigationConfig guideConfig;
    public final boolean overlayRequested;
    public final NavigationSource routeSource;
    public final Ref.BooleanRef session;
    public final boolean wasEnabledBefore;

    public NavigationRouter(LinkedHashMap intentsByCandidate, boolean pipGuideAllowed, Context context, boolean wasEnabledBefore, AccessibilityOverlayNavigationConfig guideConfig, boolean overlayRequested, NavigationSource routeSource, Ref.BooleanRef session, boolean departed) {
        this.$intentsByCandidate = intentsByCandidate;
        this.$pipGuideAllowed = pipGuideAllowed;
        this.context = context;
        this.wasEnabledBefore = wasEnabledBefore;
        this.guideConfig = guideConfig;
        this.overlayRequested = overlayRequested;
        this.routeSource = routeSource;
        this.session = session;
        this.departed = departed;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent launchIntent;
        CandidateType candidateType = (CandidateType) obj;
        Intrinsics.checkNotNullParameter(candidateType, "candidate");
        Object obj2 = this.$intentsByCandidate.get(candidateType);
        // Every candidate passed in must have an intent in the map; a missing one throws.
        if (obj2 == null) {
            throw new IllegalStateException("Required value was null.");
        }
        Intent intent = (Intent) obj2;
        boolean pipGuideAllowed = this.$pipGuideAllowed;
        Context context = this.context;
        boolean wasEnabledBefore = this.wasEnabledBefore;
        boolean usePipGuide = false;
        if (pipGuideAllowed) {
            WeakReference guideActivityRef = AccessibilityPipGuideActivity.instance;
            AccessibilityOverlayNavigationConfig accessibilityOverlayNavigationConfig = this.guideConfig;
            Boolean pipGuideEnabled = accessibilityOverlayNavigationConfig != null ? accessibilityOverlayNavigationConfig.getPipGuideEnabled() : null;
            Intrinsics.checkNotNullParameter(context, "context");
            int i = 1;
            boolean canUsePip = false;
            // Only OPPO_DOWNLOADED_SERVICES and XIAOMI_DETAILS can get the picture-in-picture
            // guide; i is 1 just for those.
            if (candidateType != CandidateType.OPPO_DOWNLOADED_SERVICES && candidateType != CandidateType.XIAOMI_DETAILS) {
                i = 0;
            }
            // The guide is skipped if the service was enabled before or the config explicitly
            // disables it. A null config or null flag counts as allowed.
            if (i != 0 && !wasEnabledBefore && !Intrinsics.areEqual(pipGuideEnabled, Boolean.FALSE)) {
                Object pipResult = null;
                try {
                    boolean hasPipFeature = context.getPackageManager().hasSystemFeature("android.software.picture_in_picture");
                    Object systemService = context.getSystemService(AppOpsManager.class);
                    int pipMode = ((AppOpsManager) systemService).checkOpNoThrow("android:picture_in_picture", context.getApplicationInfo().uid, context.getPackageName());
                    // AppOpsManager modes 0 and 3 are MODE_ALLOWED and MODE_DEFAULT, and both are
                    // treated as permitting picture-in-picture.
                    boolean pipAllowed = pipMode == 0 || pipMode == 3;
                    if ((candidateType == CandidateType.OPPO_DOWNLOADED_SERVICES || candidateType == CandidateType.XIAOMI_DETAILS) && !wasEnabledBefore && hasPipFeature && pipAllowed && !Intrinsics.areEqual(pipGuideEnabled, Boolean.FALSE)) {
                        canUsePip = true;
                    }
                    pipResult = Boolean.valueOf(canUsePip);
                } catch (Throwable error) {
                    // Any failure while probing falls back to false, so the plain settings route
                    // is used.
                    AppLogger.instance.warn(error, "无法确认画中画能力，保留系统设置入口");
                    pipResult = Boolean.FALSE;
                }
                usePipGuide = ((Boolean) pipResult).booleanValue();
            }
        }
        boolean showPipGuide = usePipGuide;
        boolean overlayRequested = this.overlayRequested;
        NavigationSource routeSource = this.routeSource;
        try {
            if (overlayRequested || showPipGuide) {
                try {
                    // Clears any earlier pending record before the guide opens. If starting the
                    // guide throws a RuntimeException, the code falls through to the plain
                    // settings route.
                    context.getSharedPreferences("accessibility_overlay_navigation", 0).edit().remove("pending").apply();
                    WeakReference guideActivityRef2 = AccessibilityPipGuideActivity.instance;
                    context.startActivity(StatePolicy.createGuideIntent(context, routeSource, candidateType, overlayRequested, showPipGuide));
                    this.session.element = true;
                    return Unit.INSTANCE;
                } catch (RuntimeException e) {
                    AppLogger.instance.warn(e, "悬浮指引入口不可用，继续原设置路线");
                }
            }
            AppIconManager.Companion.getInstance(context).markExternalNavigation();
            // The pending record stores route, source, enabled_before, start time and departed as
            // JSON under "pending" in the same prefs file.
            JSONObject pendingJson = new JSONObject().put("route", candidateType.key).put("source", routeSource.key).put("enabled_before", wasEnabledBefore).put("started_at", System.currentTimeMillis());
            boolean departed = this.departed;
            String string = pendingJson.put("departed", departed).toString();
            context.getSharedPreferences("accessibility_overlay_navigation", 0).edit().putString("pending", string).apply();
            launchIntent = intent;
            if (AccessibilityOverlayNavigator.findActivity(context) == null) {
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when no Activity can be
                // found from the context.
                launchIntent = intent.addFlags(268435456);
            }
            if (departed) {
                // 67108864 is FLAG_ACTIVITY_CLEAR_TOP.
                launchIntent = launchIntent.addFlags(67108864);
            }
            context.startActivity(launchIntent);
            return Unit.INSTANCE;
        } catch (Throwable th2) {
            // Checked exceptions such as JSONException propagate unchanged, without being wrapped.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
