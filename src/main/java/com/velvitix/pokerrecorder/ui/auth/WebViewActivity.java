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

import java.net.URI;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.Analytics;
import unnamed.AnalyticsParam;
import unnamed.Api30SystemBarController;
import unnamed.Api35SystemBarController;
import unnamed.AppLogger;
import unnamed.Clamp;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.ComposableBlock;
import unnamed.ComposeHost;
import unnamed.ContextListener;
import unnamed.Failure;
import unnamed.FixedFontScaleWrapper;
import unnamed.KeyboardController;
import unnamed.LegacySystemBarController;
import unnamed.Logger2;
import unnamed.MapUtils;
import unnamed.ResultUtils;
import unnamed.StringUtils2;
import unnamed.SystemBarController;
import unnamed.SystemInsetsListener;
import unnamed.ViewModelFactory;
import unnamed.WebContent;
import unnamed.WindowInsetsHelper;
import unnamed.WindowTagCache;

@AndroidEntryPoint
public final class WebViewActivity extends FixedFontScaleWrapper implements GeneratedComponentManagerHolder {
    public static final int $stable;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;
    public Analytics analyticsManager;

    static {
        $stable = 0;
    }

    /**
     * Double-checked locking. componentManager is volatile, so another thread never sees a partly
     * built manager.
     */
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
        addOnContextAvailableListener(new ContextListener(this, 3));
    }

    /**
     * Must be the first call in onCreate because it runs super.onCreate. The holder's extras are
     * filled only while they are invalid. If the application is not a GeneratedComponentManager,
     * the field stays null, and onDestroy allows for that.
     */
    public final void injectSavedStateHandle(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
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
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectSavedStateHandle(savedInstanceState);
        Clamp.setEdgeToEdge(getWindow(), false);
        getWindow().setStatusBarColor(Color.parseColor("#141414"));
        getWindow().setNavigationBarColor(Color.parseColor("#141414"));

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        KeyboardController keyboardController = new KeyboardController(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        SystemBarController controller;
        // Each API level gets its own controller. All three mark both bars as not light, so the
        // icons stay readable on the #141414 bars.
        if (sdkInt >= 35) {
            controller = new Api35SystemBarController(window, keyboardController);
        } else if (sdkInt >= 30) {
            controller = new Api30SystemBarController(window, keyboardController);
        } else {
            controller = new LegacySystemBarController(window, keyboardController);
        }
        controller.setLightStatusBar(false);
        controller.setLightNavigationBar(false);

        // 处理参数
        String url = getIntent().getStringExtra("extra_url");
        // A missing URL becomes empty and is rejected just below. A missing title gets a fixed
        // default.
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
            this.finish();
            return;
        }

        Object parsed;
        try {
            parsed = new URI(url);
        } catch (Throwable e) {
            parsed = ResultUtils.createFailure(e);
        }
        // A URL that java.net.URI cannot parse is not rejected. It skips the host check below and
        // is still loaded in the page.
        URI uri = (URI) (parsed instanceof Failure ? null : parsed);

        // 检查是否是飞书链接
        if (uri != null) {
            Iterable schemes = (Iterable) CollectionUtils.listOf(new String[]{"http", "https"});
            String scheme = uri.getScheme();
            String lowerScheme;
            // Locale.ROOT keeps the match independent of the device locale. A URI without a scheme
            // gives null here and does not match.
            if (scheme != null) {
                lowerScheme = scheme.toLowerCase(Locale.ROOT);
            } else {
                lowerScheme = null;
            }
            if (CollectionUtils2.contains(schemes, lowerScheme)) {
                String host = uri.getHost();
                if (host != null) {
                    String lowerHost = host.toLowerCase(Locale.ROOT);
                    // Matches the exact host or any subdomain. The leading dot stops hosts that
                    // merely end in the same letters from matching.
                    if (lowerHost.equals("feishu.cn") || StringUtils2.endsWith(lowerHost, ".feishu.cn", false)) {
                        // 使用系统浏览器打开飞书链接
                        try {
                            // The page finishes even when no app can take the VIEW intent, so such
                            // a link never opens in-app.
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (Exception e) {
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
        AnalyticsParam[] params = new AnalyticsParam[3];
        params[0] = new AnalyticsParam("url", url);
        params[1] = new AnalyticsParam("title", title);
        // Wall-clock milliseconds at creation.
        Long timestamp = System.currentTimeMillis();
        params[2] = new AnalyticsParam("timestamp", timestamp);
        analyticsManager.logAndTrack("webview_page_shown", MapUtils.mapOf(params));

        // 应用 WindowInsets 处理
        View contentView = findViewById(android.R.id.content);
        SystemInsetsListener insetsListener = new SystemInsetsListener(0);
        WeakHashMap tags = WindowTagCache.tags;
        WindowInsetsHelper.apply(contentView, insetsListener);

        WebContent content = new WebContent(url, title, this, 1);
        ComposeHost.setContent(this, new ComposableBlock(content, true, 960639039));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // 清理 savedStateHandleHolder 引用
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
