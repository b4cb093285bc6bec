/*
 * Function1 that serves several screen callbacks, picking its behavior by kind and reading its
 * four captured objects as different types for each kind. Kind 0 parses a JSON line and tallies
 * three fields into three maps, kind 1 submits a promotion code, kind 3 registers a lifecycle
 * observer and returns a DisposeHandle, kind 4 launches a refresh coroutine, and each other kind
 * builds and loads a WebView. Call sites must pass objects matching each branch's casts, or invoke
 * throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velvitix.pokerrecorder.network.model.config.PermissionItem;
import com.velvitix.pokerrecorder.service.PromotionService;
import com.velvitix.pokerrecorder.service.SubscriptionService;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ScreenCallback implements Function1 {
    /**
     * Values other than 0, 1, 3 and 4 fall through to the WebView branch.
     */
    public final int kind;

    /** 捕获状态 — 根据 kind 复用 */
    public final Object context;
    public final Object state;
    public final Object arg1;
    public final Object arg2;

    public ScreenCallback(Object context,
                   Object state,
                   Object arg1,
                   Object arg2,
                   int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: { // counts route keys, plan types and fallback reasons of route pipeline frames
                NativePlayer player = (NativePlayer) this.context;
                String line = (String) arg;
                Object parsed;
                try {
                    Object decoded = ((Gson) player.gson).fromJson(line, Map.class);
                    if (decoded instanceof Map) {
                        parsed = (Map) decoded;
                    } else {
                        parsed = null;
                    }
                } catch (Throwable e) {
                    // A parse error becomes a Result failure, which the next step treats like a
                    // non-map result, so a malformed line is skipped rather than thrown.
                    parsed = kotlin.ResultKt.createFailure(e);
                }
                Map parsedMap = (Map) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                // Only objects whose type is route_pipeline_frame are counted; anything else
                // returns at once.
                if (parsedMap != null && Intrinsics.areEqual(parsedMap.get("type"), "route_pipeline_frame")) {
                    Object payload = parsedMap.get("payload");
                    Map payloadMap = payload instanceof Map ?
                            (Map) payload :
                            null;
                    Map routeMap;
                    if (payloadMap != null) {
                        // Keys are copied through String.valueOf so that non-string keys can still
                        // be looked up by name.
                        routeMap = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(payloadMap.size()));
                        for (Map.Entry entry : (Set<Map.Entry>) payloadMap.entrySet()) {
                            routeMap.put(String.valueOf(entry.getKey()), entry.getValue());
                        }
                    } else {
                        routeMap = null;
                    }
                    if (routeMap != null) {
                        Object routeKey = routeMap.get("routeKey");
                        String key;
                        // A missing routeKey falls back to planType. Example: a frame with only
                        // planType X counts X in both the route-key map and the plan-type map.
                        if (routeKey == null || (key = routeKey.toString()) == null) {
                            Object fallbackPlan = routeMap.get("planType");
                            if (fallbackPlan != null) {
                                key = fallbackPlan.toString();
                            } else {
                                key = null;
                            }
                        }
                        // state collects route keys, arg1 plan types and arg2 fallback reasons.
                        NativePlayer.countKey(key, (LinkedHashMap) this.state);
                        Object planType = routeMap.get("planType");
                        NativePlayer.countKey(planType != null ? planType.toString() : null, (LinkedHashMap) this.arg1);
                        Object fallbackReason = routeMap.get("fallbackReason");
                        NativePlayer.countKey(fallbackReason != null ? fallbackReason.toString() : null, (LinkedHashMap) this.arg2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: { // binds a submitted promotion code
                String code = (String) arg;
                AppLogger.INSTANCE.log("🎁 用户提交推广码: ".concat(code));
                MutableState isLoading   = (MutableState) this.arg1;
                NavHostController onBindSuccess = (NavHostController) this.state;
                PromotionService promotionService      = (PromotionService) this.context;
                // The success callback gets the controller, the service and the loading state;
                // failures go to arg2 through DispatchFunction, which also gets the loading state.
                Function0 callback = new ActionRunner3(onBindSuccess, promotionService, isLoading, 6);
                Object errorSink = this.arg2;
                promotionService.bindPromotionCode(code, callback, new DispatchFunction(errorSink, promotionService, isLoading, 4));
                return Unit.INSTANCE;
            }
            case 3: { // adds a lifecycle observer and returns the handle that removes it
                final Context context = (Context) this.arg1;
                final MutableState permissionState = (MutableState) this.arg2;
                PermissionItem permission = (PermissionItem) this.state;
                final PermissionLifecycleObserver observer = new PermissionLifecycleObserver(permission, context, permissionState, 2);
                final LifecycleOwner owner = (LifecycleOwner) this.context;
                // The observer is added right away, and DisposeHandle receives both owner and
                // observer.
                owner.getLifecycle().addObserver(observer);
                return new DisposeHandle(10, owner, observer);
            }
            case 4: { // launches the subscription refresh on resume
                LifecycleResumePauseEffectScope lifecycleResumeEffect = (LifecycleResumePauseEffectScope) arg;
                MutableState refreshState = (MutableState) this.arg2;
                SubscriptionService subscriptionService  = (SubscriptionService) this.state;
                PromotionService  promotionService = (PromotionService) this.arg1;
                ProfileLoadEffect refreshBlock = new ProfileLoadEffect(subscriptionService, promotionService, refreshState, null);
                // The job runs in the CoroutineScope held in context, and the returned PauseHandle
                // keeps both the effect scope and that job.
                Job launch = CoroutineLauncher.launchJob((CoroutineScope) this.context, null, null, refreshBlock, 3);
                return new PauseHandle(lifecycleResumeEffect, launch, 1);
            }
            default: { // creates the WebView
                Context context2 = (Context) arg;
                WebView webView = new WebView(context2);
                ((MutableState) this.state).setValue(webView);
                MutableState errorValue = (MutableState) this.arg2;
                MutableState loading = (MutableState) this.arg1;
                // The page client gets both the loading and error states, while the chrome client
                // gets only the loading state.
                webView.setWebViewClient(new WebViewStateClient(loading, errorValue));
                webView.setWebChromeClient(new ProgressChromeClient(loading));
                WebSettings settings = webView.getSettings();
                // Overview mode with a wide viewport fits pages to the screen width; pinch zoom is
                // on but the on-screen zoom buttons are hidden, and text zoom is pinned at 100
                // percent.
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setTextZoom(100);
                // The dark background shows until the page paints its own content.
                webView.setBackgroundColor(Color.parseColor("#141414"));
                String url = (String) this.context;
                webView.loadUrl(url);
                return webView;
            }
        }
    }
}
