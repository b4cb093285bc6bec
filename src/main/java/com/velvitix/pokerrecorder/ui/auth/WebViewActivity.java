/*
 * Shows a web page for a URL passed in the launching intent, after setting up Hilt's saved-state
 * handling and an edge-to-edge window. onCreate reads the extras and closes itself when the URL is
 * empty. It hands http or https links whose host is the listed domain, or a subdomain of it, to an
 * outside viewer and then finishes. Any other URL is logged, tracked as a page-shown event and
 * rendered by showWebContent with the title. The Hilt component manager is created lazily under a
 * lock, and the saved-state holder it yields is kept until onDestroy clears it.
 */
package com.velvitix.pokerrecorder.ui.auth;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;

import java.net.URI;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import unnamed.AnalyticsManager;
import unnamed.AppLogger;
import unnamed.ContextListener;
import unnamed.FixedFontScaleWrapper;
import unnamed.Logger2;
import unnamed.SystemInsetsListener;
import unnamed.WebContentKt;

@AndroidEntryPoint
public final class WebViewActivity extends FixedFontScaleWrapper implements GeneratedComponentManagerHolder {
    public static final int $stable;
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager written
     * by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;
    public AnalyticsManager analyticsManager;

    static {
        $stable = 0;
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // 双重检查加锁，延迟创建组件管理器
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public WebViewActivity() {
        super();
        // Registered in the constructor so the listener is in place before onCreate dispatches
        // context-available callbacks.
        addOnContextAvailableListener(new ContextListener(this, 3));
    }

    /**
     * Calls super.onCreate itself, so onCreate must call this first and only once, instead of
     * calling super.onCreate again. When the application is not a generated Hilt component, no
     * holder is stored and onDestroy has nothing to clear.
     */
    public final void injectSavedStateHandle(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports invalid, so a holder that is already
            // set up keeps its extras.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
            // 保存到成员变量，方便后续调用（如页面销毁时清理）
            savedStateHandleHolder = holder;
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory with Hilt's activity factory so view models of this activity
        // are created through the generated component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectSavedStateHandle(savedInstanceState);
        // Content draws under the system bars; the insets listener installed further down supplies
        // the padding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.parseColor("#141414"));
        getWindow().setNavigationBarColor(Color.parseColor("#141414"));

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Both bars are marked as not light, so the icons stay readable on the #141414 bars.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        controller.setAppearanceLightStatusBars(false);
        controller.setAppearanceLightNavigationBars(false);

        // 处理参数
        String url = getIntent().getStringExtra("extra_url");
        // A missing URL becomes empty and is rejected just below; a missing title falls back to a
        // fixed default.
        if (url == null) {
            url = "";
        }
        String title = getIntent().getStringExtra("extra_title");
        if (title == null) {
            title = "\u7f51\u9875";
        }

        // URL处理
        if (url.length() == 0) {
            Logger2 logger = AppLogger.logger;
            logger.tag("WebViewActivity");
            logger.warning("URL\u4e3a\u7a7a\uff0c\u5173\u95ed\u9875\u9762");
            // Finishing here returns before analytics and content setup, so no page-shown event is
            // logged for an empty URL.
            this.finish();
            return;
        }

        URI uri;
        // Any parse failure leaves uri null; the host check is then skipped and the raw string
        // still goes to the web view.
        try {
            uri = new URI(url);
        } catch (Throwable e) {
            uri = null;
        }

        // 检查是否是飞书链接
        if (uri != null) {
            java.util.List<String> schemes = java.util.List.of("http", "https");
            String scheme = uri.getScheme();
            String lowerScheme;
            if (scheme != null) {
                // Scheme and host are lowercased with Locale.ROOT, so a scheme written as HTTPS or
                // a mixed-case host still matches whatever the device language.
                lowerScheme = scheme.toLowerCase(Locale.ROOT);
            } else {
                lowerScheme = null;
            }
            if (lowerScheme != null && schemes.contains(lowerScheme)) {
                String host = uri.getHost();
                if (host != null) {
                    String lowerHost = host.toLowerCase(Locale.ROOT);
                    // The dot in the suffix lets a subdomain match, while a host that only ends in
                    // the same letters with no dot before them does not.
                    if (lowerHost.equals("feishu.cn") || StringsKt.endsWith(lowerHost, ".feishu.cn", false)) {
                        // 使用系统浏览器打开飞书链接
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (Exception e) {
                            // When no app can take the view intent, the error is logged and the
                            // activity still finishes, so the link is not shown here either.
                            Logger2 logger = AppLogger.logger;
                            logger.tag("WebViewActivity");
                            logger.error(e, "\u65e0\u6cd5\u4f7f\u7528\u7cfb\u7edf\u6d4f\u89c8\u5668\u6253\u5f00\u98de\u4e66\u9875\u9762: "
                                    .concat(url));
                        }
                        // 关闭WebView页面
                        this.finish();
                        return;
                    }
                }
            }
        }

        Logger2 logger = AppLogger.logger;
        logger.tag("WebViewActivity");
        logger.info("WebViewActivity created - URL: " + url + ", Title: " + title);

        // 记录页面显示事件
        Pair[] params = new Pair[3];
        params[0] = new Pair("url", url);
        params[1] = new Pair("title", title);
        // Milliseconds since the epoch, boxed so it can sit in a pair next to the two strings.
        Long timestamp = System.currentTimeMillis();
        params[2] = new Pair("timestamp", timestamp);
        analyticsManager.logAndTrack("webview_page_shown", MapsKt.mapOf(params));

        // 应用 WindowInsets 处理
        View contentView = findViewById(android.R.id.content);
        SystemInsetsListener insetsListener = new SystemInsetsListener(0);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsListener);

        // Content is set last, after the early exits, so the web view is only built for a URL that
        // stays in this activity.
        WebContentKt.showWebContent(this, url, title);
    }

    @Override
    public final void onDestroy() {
        // The holder is cleared after the superclass teardown; it is null when no Hilt application
        // component was found at creation.
        super.onDestroy();

        // 清理 savedStateHandleHolder 引用
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
