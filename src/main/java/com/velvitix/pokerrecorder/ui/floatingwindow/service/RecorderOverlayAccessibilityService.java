package com.velvitix.pokerrecorder.ui.floatingwindow.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.accessibility.AccessibilityEvent;

import unnamed.AppLogger;
import unnamed.FloatingWindowRegistry;
import unnamed.FlowSource2;
import unnamed.OverlayAccessibilityState;
import unnamed.OverlayHelper;
import unnamed.OverlayServiceTracker;
import unnamed.OverlayServiceTrackers;
import unnamed.SynchronizedLazy2;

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
        // This instance is stored before the state is refreshed.
        OverlayAccessibilityState.connectedService = this;
        OverlayAccessibilityState.refreshState(this);
        SynchronizedLazy2 trackerLazy = OverlayServiceTracker.instanceLazy;
        OverlayServiceTracker tracker = OverlayServiceTrackers.get();
        Context context = tracker.context;
        Boolean active = context == null ? false : OverlayAccessibilityState.isOverlayActive(context);
        FlowSource2 enabledState = tracker.enabledState;
        // compareAndSet against null only seeds a value that is still unset. An existing value is
        // kept.
        enabledState.compareAndSet(null, active);
        ((Boolean) enabledState.getValue()).booleanValue();
        OverlayHelper helper = OverlayHelper.companion.getInstance(this);
        Boolean running = OverlayAccessibilityState.isOverlayActive(this);
        FlowSource2 overlayStarted = helper.overlayStarted;
        overlayStarted.compareAndSet(null, running);
        AppLogger.logger.debug("\u65e0\u969c\u788d\u60ac\u6d6e\u7a97\u670d\u52a1\u5df2\u8fde\u63a5");
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Both onUnbind and onDestroy report the unbind, so this can run twice for one connection.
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
