/*
 * Accessibility service that publishes itself to OverlayAccessibilityState when connected and
 * withdraws on unbind or destroy. On connect it also pushes the overlay-enabled state into two
 * observable holders. On configuration changes it repositions windows only when the registry names
 * it as their host.
 */
package com.velvitix.pokerrecorder.ui.floatingwindow.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.accessibility.AccessibilityEvent;

import unnamed.AppLogger;
import unnamed.FloatingWindowManager;
import unnamed.FloatingWindowRegistry;
import unnamed.GameViewManager;
import unnamed.OverlayAccessibilityState;

/**
 * 无障碍服务提供覆盖能力
 */
public final class RecorderOverlayAccessibilityService extends AccessibilityService {
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        // 不处理具体事件
    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();
        // Set first, so the state calls that follow run with this service already recorded.
        OverlayAccessibilityState.connectedService = this;
        OverlayAccessibilityState.refreshState(this);
        FloatingWindowManager tracker = FloatingWindowManager.getInstance();
        Context context = tracker.context;
        // A tracker with no context yet reports false instead of querying the enabled state.
        Boolean active = context == null ? false : OverlayAccessibilityState.isOverlayEnabled(context);
        tracker.overlayState.setValue(active);
        GameViewManager helper = GameViewManager.scopeCache.getInstance(this);
        Boolean running = OverlayAccessibilityState.isOverlayEnabled(this);
        helper.overlayStarted.setValue(running);
        AppLogger.logger.debug("\u65e0\u969c\u788d\u60ac\u6d6e\u7a97\u670d\u52a1\u5df2\u8fde\u63a5");
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Both onUnbind and onDestroy call this, so it can run twice for one connection.
        OverlayAccessibilityState.onServiceUnbound(this);
        return super.onUnbind(intent);
    }

    @Override
    public final void onDestroy() {
        OverlayAccessibilityState.onServiceUnbound(this);
        super.onDestroy();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 仅当本服务承载悬浮窗时才更新位置
        if (FloatingWindowRegistry.accessibilityHost == this) {
            FloatingWindowRegistry.onConfigurationChanged(newConfig);
        }
    }
}
