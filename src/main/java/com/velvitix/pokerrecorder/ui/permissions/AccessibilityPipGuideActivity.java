/*
 * Walks the user through turning on an accessibility service. It shows a small guide card, opens
 * the accessibility settings through AccessibilityOverlayNavigator, and keeps the guide visible as
 * either a floating overlay window or a picture-in-picture window. A main-thread poll ends the
 * guide when the service is enabled, the screen locks, the timeout passes, overlay permission is
 * lost, or the user comes back to the app. All shared progress lives in one RouteState, whose mode
 * is the step, enabled means settings were dispatched, and result is the end reason. Every exit
 * goes through finishWithReason, which records the reason to SharedPreferences and analytics
 * exactly once.
 */
package com.velvitix.pokerrecorder.ui.permissions;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvitix.pokerrecorder.R;

import java.lang.ref.WeakReference;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.CandidateType;
import unnamed.ConnectionState;

import unnamed.PipGuideTask;
import unnamed.PipGuideClickListener;

import unnamed.AccessibilityOverlayNavigator;
import unnamed.StatePolicy;
import unnamed.BackCallbackDispatcher;
import unnamed.PipGuideOverlay;
import unnamed.AppEventReceiver;
import unnamed.OverlayAccessibilityState;
import unnamed.NavigationSource;
import unnamed.AppLogger;
import unnamed.RouteState;

public final class AccessibilityPipGuideActivity extends Activity {

    /**
     * Points at the most recent instance. onDestroy clears it only while it still points at the
     * activity being destroyed, so destroying an older instance leaves a newer one's reference in
     * place.
     */
    public static WeakReference instance;

    /**
     * All queued guide tasks go through this main-looper handler, and every exit path drops them
     * with removeCallbacksAndMessages(null).
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public LinearLayout root;

    public TextView heading;

    public TextView instructions;

    public TextView hint;

    public Button continueButton;

    public Button closeButton;

    /**
     * Replaced in onCreate and onNewIntent by StatePolicy from the intent. A non-null result acts
     * as the finished flag: finishWithReason, startGuide, openSettings and pollState all return
     * early once it is set.
     */
    public RouteState state = new RouteState(SystemClock.elapsedRealtime(), null);

    /**
     * Stays PROFILE when the navigation_source extra matches no NavigationSource key.
     */
    public NavigationSource source = NavigationSource.PROFILE;

    /**
     * Holds the route the navigator took, or null before dispatch or when no route was found. It
     * is saved as settings_route.
     */
    public CandidateType settingsRoute;

    /**
     * pollState reads this target activity to detect a return to the app. onNewIntent clears it.
     */
    public WeakReference returnTarget;

    /**
     * Holds the elapsed-realtime moment settings were dispatched. pollState ignores focus on the
     * return target during the first 1000 ms after it.
     */
    public long dispatchTime;

    /**
     * Set only after registerReceiver succeeds, so onDestroy never unregisters a receiver that was
     * not registered; unregistering an unknown receiver throws.
     */
    public boolean receiverRegistered;

    /**
     * True between onStart and onStop.
     */
    public boolean started;

    /**
     * Limits onPostResume to posting the startup task once per intent. onNewIntent resets it.
     */
    public boolean guidePosted;

    /**
     * Non-null only while the overlay window is attached. Its presence selects the floating
     * presentation and changes onStop, onPostResume and pollState.
     */
    public PipGuideOverlay floatingGuide;

    public final BackCallbackDispatcher backCallback = new BackCallbackDispatcher(0, this);

    public final AppEventReceiver screenReceiver = new AppEventReceiver(0, this);

    /**
     * Gravity 17 is Gravity.CENTER. The size is in sp.
     */
    public static final TextView newTextView(AccessibilityPipGuideActivity activity, float textSize, int textColor) {
        TextView textView = new TextView(activity);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        textView.setGravity(17);
        return textView;
    }

    /**
     * The broadcast stays inside this package, and the flags are FLAG_IMMUTABLE |
     * FLAG_UPDATE_CURRENT, so rebuilding with the same request code updates one PendingIntent. The
     * distinct codes 1801 and 1802 keep the step and close actions apart. The same string serves
     * as both title and content description.
     */
    public static final RemoteAction createAction(AccessibilityPipGuideActivity activity, String action, int icon, int contentDescriptionRes, int requestCode) {
        Intent intent = new Intent(action);
        intent.setPackage(activity.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, requestCode, intent, 67108864 | 134217728);
        String string = activity.getString(contentDescriptionRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return new RemoteAction(Icon.createWithResource(activity, icon), string, string, pendingIntent);
    }

    /**
     * The first call wins because result is set before anything else; later calls, such as onStop
     * after a poll, do nothing. Queued tasks are dropped before saving so none runs mid-exit.
     * saveResult runs before removeFloatingGuide because it reads floatingGuide for the
     * presentation field.
     */
    public final void finishWithReason(String reason) {
        RouteState routeState = this.state;
        if (routeState.result != null) {
            return;
        }
        routeState.result = reason;
        this.handler.removeCallbacksAndMessages(null);
        saveResult(reason);
        removeFloatingGuide();
        finishAndRemoveTask();
    }

    /**
     * Truncates toward zero. For example, at density 2.75, dp(208) = 572 and dp(12) = 33.
     */
    public final int dp(int i) {
        return (int) (i * getResources().getDisplayMetrics().density);
    }

    /**
     * Chooses a presentation. The floating overlay is used when the floating_guide extra asks for
     * it and overlay permission is granted. Otherwise picture-in-picture is used unless allow_pip
     * is false, and failure falls back to plain settings. It returns early if the guide is
     * finished or an overlay is already shown.
     */
    public final void startGuide() {
        if (this.state.result != null || isFinishing() || this.floatingGuide != null) {
            return;
        }
        Intent intent = getIntent();
        boolean floatingGuide = false;
        if (intent.getBooleanExtra("floating_guide", false)) {
            boolean canDraw = false;
            try {
                canDraw = Settings.canDrawOverlays(this);
            } catch (Exception e) {
                AppLogger.instance.logThrowable(e, "🪟 检测悬浮窗权限失败，默认未授权");
            }
            if (canDraw) {
                try {
                    PipGuideOverlay pipGuideOverlay = new PipGuideOverlay(this);
                    pipGuideOverlay.updateText();
                    LinearLayout rootLayout = (LinearLayout) pipGuideOverlay.rootLayout;
                    // The window is 208dp wide and WRAP_CONTENT tall, with type
                    // TYPE_APPLICATION_OVERLAY (2038), flags FLAG_LAYOUT_IN_SCREEN |
                    // FLAG_NOT_FOCUSABLE (264) and a TRANSLUCENT format. Because it never takes
                    // input focus, keys stay with the settings screen beneath it.
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                            dp(208), -2, 2038, 264, -3
                    );
                    // 21 is Gravity.RIGHT | Gravity.CENTER_VERTICAL, so the card sits at the
                    // middle of the right edge.
                    params.gravity = 21;
                    if (Build.VERSION.SDK_INT >= 30) {
                        // On API 30 and later, this stops system bar insets from shifting the
                        // window.
                        params.setFitInsetsTypes(0);
                    }
                    ((WindowManager) pipGuideOverlay.windowManager).addView(rootLayout, params);
                    // Assigned only after addView succeeds. A failed add leaves the field null,
                    // and the code falls through to the picture-in-picture path.
                    this.floatingGuide = pipGuideOverlay;
                } catch (RuntimeException e2) {
                    AppLogger.instance.logThrowable(e2, "普通悬浮指引不可用");
                }
                if (this.floatingGuide != null) {
                    logStatus("floating_entered", null);
                    openSettings();
                    return;
                }
            }
        }
        // With overlay unavailable and picture-in-picture forbidden, settings are opened without
        // any guide and the activity ends. If openSettings already finished, this second finish is
        // a no-op.
        if (!getIntent().getBooleanExtra("allow_pip", true)) {
            openSettings();
            finishWithReason("floating_unavailable");
            return;
        }
        try {
            // Both a false return and an exception leave floatingGuide false and trigger the
            // fallback below.
            floatingGuide = enterPictureInPictureMode(buildPipParams());
        } catch (RuntimeException e3) {
            AppLogger.instance.logThrowable(e3, "进入权限引导画中画失败，回退系统设置");
        }
        if (!floatingGuide) {
            logStatus("pip_unavailable", null);
            // Two cases follow. If settings were not dispatched yet, openSettings tries now and
            // finishes on its own with settings_unavailable when no route exists. If dispatch has
            // happened, either before or just now, the guide ends with pip_unavailable. The second
            // test deliberately re-reads enabled after openSettings may have changed it.
            if (!this.state.enabled) {
                openSettings();
            }
            if (this.state.enabled) {
                finishWithReason("pip_unavailable");
            }
        }
    }

    /**
     * The receiver filter in onCreate and the picture-in-picture close action both take the action
     * from this method, so they always match.
     */
    public final String getCloseAction() {
        return getPackageName() + ".ACCESSIBILITY_PIP_CLOSE";
    }

    public final String getStepAction() {
        return getPackageName() + ".ACCESSIBILITY_PIP_STEP";
    }

    /**
     * Dispatches at most once, because enabled marks an earlier dispatch. standalone is true only
     * when neither picture-in-picture nor the overlay is showing, which means this activity itself
     * fills the screen.
     */
    public final void openSettings() {
        if (this.state.enabled || this.state.result != null) {
            return;
        }
        NavigationSource source = this.source;
        boolean isInPictureInPictureMode = isInPictureInPictureMode();
        boolean standalone = false;
        if (!isInPictureInPictureMode && this.floatingGuide == null) {
            standalone = true;
        }
        Intrinsics.checkNotNullParameter(source, "source");
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        CandidateType navigationToAccessibilitySettings = AccessibilityOverlayNavigator.navigateToAccessibilitySettings(
                applicationContext, source, false, true, standalone, false
        );
        this.settingsRoute = navigationToAccessibilitySettings;
        if (navigationToAccessibilitySettings != null) {
            this.state.getClass();
            int i = 1;
            // Some settings routes start the guide at its second step.
            if (navigationToAccessibilitySettings == CandidateType.XIAOMI_DETAILS || navigationToAccessibilitySettings == CandidateType.OPPO_DOWNLOADED_SERVICES) {
                i = 2;
            }
            // The mode drives the heading, the instruction text and the picture-in-picture action.
            // For example, XIAOMI_DETAILS gives 2, which shows the step-two heading and a
            // "previous" action.
            this.state.mode = i;
            this.state.enabled = true;
            // pollState's one-second grace period counts from here.
            this.dispatchTime = SystemClock.elapsedRealtime();
        }
        // Refreshes the views so the continue button switches to the return-to-settings label once
        // dispatch succeeded.
        updateViews();
        logStatus(this.settingsRoute == null ? "settings_unavailable" : "settings_dispatched", null);
        CandidateType navigationRoute = this.settingsRoute;
        // With no route, the guide ends only after settings_unavailable has been logged.
        if (navigationRoute == null) {
            finishWithReason("settings_unavailable");
        }
    }

    /**
     * Builds one action that flips the step: a next icon in mode 1 and a previous icon in mode 2.
     * The window is 16:9 and animates from root's on-screen bounds when root is visible. API 31
     * turns off auto-enter and seamless resize, and API 33 adds the close action. It throws if
     * root has not been built, so it needs onCreate to have run first.
     */
    public final PictureInPictureParams buildPipParams() {
        RemoteAction createAction = createAction(this, getStepAction(), this.state.mode == 1 ? android.R.drawable.ic_media_next : android.R.drawable.ic_media_previous, this.state.mode == 1 ? R.string.accessibility_pip_next : R.string.accessibility_pip_previous, 1801);
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder()
                .setAspectRatio(new Rational(16, 9))
                .setActions(CollectionsKt.listOf(createAction));
        Rect visibleRect = new Rect();
        View root = this.root;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        if (root.getGlobalVisibleRect(visibleRect)) {
            builder.setSourceRectHint(visibleRect);
        }
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setAutoEnterEnabled(false).setSeamlessResizeEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            builder.setCloseAction(createAction(this, getCloseAction(), android.R.drawable.ic_menu_close_clear_cancel, R.string.accessibility_pip_close, 1802));
        }
        PictureInPictureParams build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    /**
     * Checks in order, and the first hit wins: service enabled gives service_enabled, a
     * non-interactive screen or a shown keyguard gives screen_locked, and elapsed time outside [0,
     * timeoutMillis) gives timeout. For example, with timestamp 1000, a timeout of 600000 and now
     * at 601000, j is 600000, which is not below the timeout, so the result is timeout. Any
     * throwable while reading gives state_unavailable.
     */
    public final void pollState() {
        Object valueOf;
        if (this.state.result != null || isFinishing()) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object obj = null;
        try {
            RouteState state = this.state;
            boolean isServiceEnabledInSettings = OverlayAccessibilityState.isServiceEnabledInSettings(this);
            boolean isUnlocked = ((PowerManager) getSystemService(PowerManager.class)).isInteractive()
                    && !((KeyguardManager) getSystemService(KeyguardManager.class)).isKeyguardLocked();
            // Because the guard above already returned on a set result, this branch always builds
            // a new reason.
            if (state.result == null) {
                if (isServiceEnabledInSettings) {
                    valueOf = "service_enabled";
                } else if (!isUnlocked) {
                    valueOf = "screen_locked";
                } else {
                    long j = elapsedRealtime - state.timestamp;
                    valueOf = (0 > j || j >= state.timeoutMillis) ? "timeout" : null;
                }
            } else {
                valueOf = state.result;
            }
        } catch (Throwable th) {
            AppLogger.instance.logThrowable(th, "无法读取权限指引状态，结束指引");
            valueOf = "state_unavailable";
        }
        String str = (String) valueOf;
        if (str != null) {
            finishWithReason(str);
            return;
        }
        // Losing overlay permission while the overlay is shown ends the guide.
        if (this.floatingGuide != null) {
            boolean canDrawOverlays = false;
            try {
                canDrawOverlays = Settings.canDrawOverlays(this);
            } catch (Exception e) {
                AppLogger.instance.logThrowable(e, "🪟 检测悬浮窗权限失败，默认未授权");
            }
            if (!canDrawOverlays) {
                finishWithReason("floating_permission_revoked");
                return;
            }
        }
        // The return target counts only if it is alive, not finishing or destroyed, holds window
        // focus, settings were dispatched, and at least 1000 ms have passed since dispatch. For
        // example, a dispatch at 5000 and a poll at 5750 give 750, so the guide keeps waiting.
        WeakReference weakReference = this.returnTarget;
        if (weakReference != null) {
            Activity activity = (Activity) weakReference.get();
            boolean z = activity != null &&
                    this.state.enabled &&
                    elapsedRealtime - this.dispatchTime >= 1000 &&
                    !activity.isFinishing() &&
                    !activity.isDestroyed() &&
                    activity.hasWindowFocus();
            if (z) {
                obj = activity;
            }
        }
        if (obj != null) {
            // The result is recorded before the navigator hears about the return.
            finishWithReason("app_returned");
            AccessibilityOverlayNavigator.reportReturnedFromSettings((Activity) obj);
        } else {
            // When nothing ended the guide, a task is queued on the main handler 750 ms later.
            this.handler.postDelayed(new PipGuideTask(this, 2), 750L);
        }
    }

    /**
     * Writes the same fields to the app log and to analytics. Analytics also gets the timeout and
     * the time elapsed since the state timestamp.
     */
    public final void logStatus(String status, String reason) {
        AppLogger.instance.log("accessibility_overlay_pip_guide status=%s reason=%s step=%s source=%s", status, reason, this.state.mode, this.source.key);
        try {
            Analytics.trackEvent("accessibility_overlay_pip_guide", MapsKt.mapOf(
                    new Pair("status", status),
                    new Pair("reason", reason),
                    new Pair("step", this.state.mode),
                    new Pair("source", this.source.key),
                    new Pair("timeout_ms", this.state.timeoutMillis),
                    new Pair("elapsed_ms", SystemClock.elapsedRealtime() - this.state.timestamp)
            ));
        } catch (Throwable th) {
            // Dropped on purpose.
        }
    }

    /**
     * Overwrites a single JSON record, so only the latest outcome is kept, and apply() writes it
     * asynchronously. presentation is floating, pip, or absent, since JSONObject.put with null
     * removes the key. enabled_after is true for any state except DISABLED, while connected_after
     * is true only for READY. Any failure is rethrown unchecked.
     */
    public final void saveResult(String reason) {
        try {
            ConnectionState serviceStatus = OverlayAccessibilityState.refreshState(this);
            getSharedPreferences("accessibility_overlay_navigation", 0).edit().putString("last_pip_guide_result",
                    new JSONObject()
                            .put("reason", reason)
                            .put("step", this.state.mode)
                            .put("source", this.source.key)
                            .put("settings_route", this.settingsRoute != null ? this.settingsRoute.key : null)
                            .put("elapsed_ms", SystemClock.elapsedRealtime() - this.state.timestamp)
                            .put("presentation", this.floatingGuide != null ? "floating" : isInPictureInPictureMode() ? "pip" : null)
                            .put("enabled_after", serviceStatus != ConnectionState.DISABLED)
                            .put("connected_after", serviceStatus == ConnectionState.READY)
                            .toString()
            ).apply();
            logStatus("closed", reason);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The field is cleared before removal, so later checks see no overlay even if
     * removeViewImmediate throws; such a failure is only logged.
     */
    public final void removeFloatingGuide() {
        PipGuideOverlay pipGuideOverlay = this.floatingGuide;
        if (pipGuideOverlay != null) {
            this.floatingGuide = null;
            try {
                ((WindowManager) pipGuideOverlay.windowManager).removeViewImmediate((LinearLayout) pipGuideOverlay.rootLayout);
            } catch (Throwable th) {
                AppLogger.instance.logThrowable(th, "移除普通悬浮指引失败");
            }
        }
    }

    /**
     * In picture-in-picture the scale is min(widthDp/288, heightDp/162), clamped to [0.5, 1.35];
     * full screen uses 1. For example, a 216x122 dp window gives min(0.75, 0.753) = 0.75, so the
     * heading is 15sp, the instructions 18sp and the hint 12sp.
     */
    public final void updateViews() {
        boolean isInPictureInPictureMode = isInPictureInPictureMode();
        float f = 1.0f;
        if (isInPictureInPictureMode) {
            f = RangesKt.coerceIn(Math.min(getResources().getConfiguration().screenWidthDp / 288.0f, getResources().getConfiguration().screenHeightDp / 162.0f), 0.5f, 1.35f);
        }
        TextView textView = this.heading;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("heading");
            throw null;
        }
        textView.setTextSize(20.0f * f);
        TextView textView2 = this.instructions;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instructions");
            throw null;
        }
        textView2.setTextSize((float) (isInPictureInPictureMode ? 24 : 22) * f);
        TextView textView3 = this.hint;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hint");
            throw null;
        }
        textView3.setTextSize((float) (isInPictureInPictureMode ? 16 : 14) * f);
        // Padding is 12dp scaled and then rounded to pixels. For example, f 0.75 at density 3
        // gives 27 px.
        int g = Math.round(f * 12.0f * getResources().getDisplayMetrics().density);
        View view = this.root;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        view.setPadding(g, g, g, g);
        TextView textView4 = this.heading;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("heading");
            throw null;
        }
        String headingText = getString(this.state.mode == 1 ? R.string.accessibility_pip_step_one : R.string.accessibility_pip_step_two);
        Intrinsics.checkNotNullExpressionValue(headingText, "getString(...)");
        textView4.setText(headingText);
        TextView textView5 = this.instructions;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instructions");
            throw null;
        }
        textView5.setText(getInstructionText());
        TextView textView6 = this.hint;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hint");
            throw null;
        }
        // Picks the hint. In picture-in-picture, a timeout of exactly 600000 ms gets the
        // auto-close hint variant for that timeout, step 1 gets the menu hint, and other steps get
        // the auto-close hint. Full screen gets the fullscreen hint.
        textView6.setText(isInPictureInPictureMode && this.state.timeoutMillis == 600000 ? R.string.accessibility_pip_xiaomi_auto_close_hint : isInPictureInPictureMode && this.state.mode == 1 ? R.string.accessibility_pip_menu_hint : isInPictureInPictureMode ? R.string.accessibility_pip_auto_close_hint : R.string.accessibility_pip_fullscreen_hint);
        Button button = this.continueButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueButton");
            throw null;
        }
        // Both buttons are GONE (8) in picture-in-picture and VISIBLE (0) otherwise.
        button.setVisibility(isInPictureInPictureMode ? 8 : 0);
        Button button2 = this.closeButton;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeButton");
            throw null;
        }
        button2.setVisibility(isInPictureInPictureMode ? 8 : 0);
        Button button3 = this.continueButton;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueButton");
            throw null;
        }
        button3.setText(this.state.enabled ? R.string.accessibility_pip_return_settings : R.string.accessibility_pip_continue);
        PipGuideOverlay pipGuideOverlay = this.floatingGuide;
        if (pipGuideOverlay != null) {
            pipGuideOverlay.updateText();
        }
    }

    /**
     * Step 1 inserts the service label into the select-service text. Any other mode shows the
     * enable-service text.
     */
    public final String getInstructionText() {
        if (this.state.mode == 1) {
            String string = getString(R.string.accessibility_pip_select_service, getString(R.string.accessibility_overlay_service_label));
            Intrinsics.checkNotNull(string);
            return string;
        }
        String string2 = getString(R.string.accessibility_pip_enable_service);
        Intrinsics.checkNotNull(string2);
        return string2;
    }

    @Override
    public final void onBackPressed() {
        // Ends the guide with user_back.
        finishWithReason("user_back");
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        Intrinsics.checkNotNullParameter(config, "config");
        super.onConfigurationChanged(config);
        if (this.root != null) {
            updateViews();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Object obj;
        super.onCreate(bundle);
        // A recreated activity is not resumed. It finishes and removes its task, and because root
        // stays null, onDestroy writes no destroyed record.
        if (bundle != null) {
            finishAndRemoveTask();
            return;
        }
        instance = new WeakReference(this);
        String stringExtra = getIntent().getStringExtra("navigation_source");
        obj = null;
        // Matches the extra against each NavigationSource key. A null or unknown extra falls back
        // to PROFILE.
        for (NavigationSource candidate : NavigationSource.values()) {
            if (candidate.key.equals(stringExtra)) {
                obj = candidate;
                break;
            }
        }
        NavigationSource navigationSource = (NavigationSource) obj;
        if (navigationSource == null) {
            navigationSource = NavigationSource.PROFILE;
        }
        this.source = navigationSource;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        this.state = StatePolicy.buildRouteState(intent);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(17);
        linearLayout.setBackgroundColor(-14277082);
        linearLayout.setPadding(dp(12), dp(12), dp(12), dp(12));
        this.root = linearLayout;
        this.heading = newTextView(this, 18.0f, -1786773);
        this.instructions = newTextView(this, 18.0f, -1);
        this.hint = newTextView(this, 12.0f, -3355444);
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(1);
        linearLayout2.setGravity(17);
        TextView textView = this.heading;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("heading");
            throw null;
        }
        linearLayout2.addView(textView);
        TextView textView2 = this.instructions;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instructions");
            throw null;
        }
        linearLayout2.addView(textView2);
        TextView textView3 = this.hint;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hint");
            throw null;
        }
        linearLayout2.addView(textView3);
        ViewGroup viewGroup = this.root;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        // Height 0 with weight 1 lets the text block take all space left over by the two buttons.
        viewGroup.addView(linearLayout2, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        Button button = new Button(this);
        button.setOnClickListener(new PipGuideClickListener(this, 0));
        this.continueButton = button;
        Button button2 = new Button(this);
        button2.setText(R.string.accessibility_pip_close);
        button2.setOnClickListener(new PipGuideClickListener(this, 1));
        this.closeButton = button2;
        ViewGroup viewGroup2 = this.root;
        if (viewGroup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        Button button3 = this.continueButton;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueButton");
            throw null;
        }
        viewGroup2.addView(button3);
        ViewGroup viewGroup3 = this.root;
        if (viewGroup3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        Button button4 = this.closeButton;
        if (button4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeButton");
            throw null;
        }
        viewGroup3.addView(button4);
        LinearLayout linearLayout3 = this.root;
        if (linearLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        setContentView(linearLayout3);
        // The receiver gets this package's step and close actions plus SCREEN_OFF.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getStepAction());
        intentFilter.addAction(getCloseAction());
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and later, the receiver is registered as not exported.
            registerReceiver(this.screenReceiver, intentFilter, null, null, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below API 33, the receiver requires a permission named after the package, or after
            // the op package on API 29 and later. It throws if the app holds neither.
            String str = getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            permissionCheck:
            {
                if (ContextCompat.checkSelfPermission(this, str) != 0) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        str = getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                        if (ContextCompat.checkSelfPermission(this, str) == 0) {
                            break permissionCheck;
                        }
                    }
                    throw new RuntimeException("Permission " + str + " is required by your application to receive broadcasts, please add it to your manifest");
                }
            }
            registerReceiver(this.screenReceiver, intentFilter, str, null);
        }
        // Set only after registration succeeds, so onDestroy's unregister stays balanced.
        this.receiverRegistered = true;
        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(0, this.backCallback);
        }
        updateViews();
        // Posting the first task lets onCreate return before it runs.
        this.handler.post(new PipGuideTask(this, 5));
    }

    @Override
    public final void onDestroy() {
        // Tasks are dropped first so none runs against a half-torn-down activity.
        this.handler.removeCallbacksAndMessages(null);
        if (this.receiverRegistered) {
            unregisterReceiver(this.screenReceiver);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(this.backCallback);
        }
        WeakReference weakReference = instance;
        if ((weakReference != null ? (AccessibilityPipGuideActivity) weakReference.get() : null) == this) {
            instance = null;
        }
        // Only a guide that built its views and has no result yet is recorded as destroyed. result
        // is set first, matching finishWithReason, so a later finish call does nothing.
        if (this.root != null && this.state.result == null) {
            this.state.result = "destroyed";
            saveResult("destroyed");
        }
        removeFloatingGuide();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Object obj;
        // A new intent replaces a guide that is still running. The old guide is recorded as
        // replaced, using its old mode, source and route, before the state is rebuilt. If the
        // current guide has already finished, the intent is ignored.
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        if (this.state.result != null) {
            return;
        }
        saveResult("replaced");
        removeFloatingGuide();
        this.handler.removeCallbacksAndMessages(null);
        setIntent(intent);
        this.state = StatePolicy.buildRouteState(intent);
        String stringExtra = intent.getStringExtra("navigation_source");
        obj = null;
        for (NavigationSource candidate : NavigationSource.values()) {
            if (candidate.key.equals(stringExtra)) {
                obj = candidate;
                break;
            }
        }
        NavigationSource navigationSource = (NavigationSource) obj;
        if (navigationSource == null) {
            navigationSource = NavigationSource.PROFILE;
        }
        this.source = navigationSource;
        this.settingsRoute = null;
        this.dispatchTime = 0L;
        this.returnTarget = null;
        // Resetting this lets onPostResume post the startup task again for the new request.
        this.guidePosted = false;
        updateViews();
        this.handler.post(new PipGuideTask(this, 3));
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration config) {
        // Entering picture-in-picture before settings were dispatched queues task 0, and leaving
        // picture-in-picture queues task 1. Both cases are logged.
        Intrinsics.checkNotNullParameter(config, "config");
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, config);
        if (this.root == null || this.state.result != null) {
            return;
        }
        updateViews();
        Handler handler = this.handler;
        if (isInPictureInPictureMode && !this.state.enabled) {
            handler.post(new PipGuideTask(this, 0));
        }
        if (!isInPictureInPictureMode) {
            handler.post(new PipGuideTask(this, 1));
        }
        logStatus(isInPictureInPictureMode ? "pip_entered" : "pip_expanded", null);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Resuming while the overlay is shown and settings were dispatched ends the guide with
        // app_returned.
        if (this.floatingGuide != null && this.state.enabled) {
            finishWithReason("app_returned");
            return;
        }
        View view = this.root;
        if (view != null && !this.guidePosted && this.state.result == null) {
            this.guidePosted = true;
            // View.post runs the task only once root is attached, and buildPipParams needs root's
            // on-screen bounds.
            view.post(new PipGuideTask(this, 4));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.started = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.started = false;
        if (this.state.enabled && this.floatingGuide == null && !isInPictureInPictureMode() && !isChangingConfigurations()) {
            finishWithReason("not_visible");
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so any Throwable passes through without being
        // declared. The RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
