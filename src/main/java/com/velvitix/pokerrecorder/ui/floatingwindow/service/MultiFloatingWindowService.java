/*
 * Runs as a foreground service while floating windows are shown and repositions them when the
 * screen rotates or resizes. onStartCommand promotes the service once with a low-importance
 * notification and records the current orientation and size. It also registers a
 * configuration-change receiver and launches a screen observer on a main-thread coroutine scope.
 * handleScreenChange compares a new configuration with the recorded values and calls
 * FloatingWindowRegistry.onConfigurationChanged only when orientation or size differs and at least
 * one window is visible. onDestroy unregisters the receiver and cancels the scope, which stops the
 * observer.
 */
package com.velvitix.pokerrecorder.ui.floatingwindow.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;

import com.velvitix.pokerrecorder.MainActivity;
import com.velvitix.pokerrecorder.R;

import androidx.core.app.NotificationCompat;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import unnamed.AppEventReceiver;
import unnamed.AppLogger;
import unnamed.FloatingWindowRegistry;
import unnamed.Logger2;
import unnamed.ScreenObserver;

/**
 * 多悬浮窗前台服务
 */
public final class MultiFloatingWindowService extends Service {
    public static final int $stable;
    /**
     * Used as the notification channel id, both when the channel is created in onCreate and when
     * the notification is built, so the two uses must stay the same string.
     */
    private static final String NOTIFICATION_ID = "multi_floating_window_service";
    /**
     * Id of the foreground notification passed to startForeground.
     */
    private static final int SERVICE_ID = 2001;

    /**
     * Set only after startForeground succeeds; it guards onStartCommand so repeated starts do not
     * promote again or register a second receiver and observer.
     */
    public boolean foregroundStarted;
    public AppEventReceiver screenReceiver;
    /**
     * Baseline from the last recorded configuration; handleScreenChange compares against these and
     * updates only the parts that changed.
     */
    public int lastOrientation;
    public int lastWidth;
    public int lastHeight;
    public final CoroutineScope scope;

    static {
        $stable = 0;
    }

    public MultiFloatingWindowService() {
        super();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // A supervisor job lets one failed child coroutine end without cancelling the others, and
        // the Main dispatcher runs them on the main thread; onDestroy cancels the whole scope.
        this.scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(job, Dispatchers.getMain()));
    }

    public final Notification buildNotification() {
        // FLAG_IMMUTABLE gives the pending intent the mutability flag the platform requires;
        // FLAG_UPDATE_CURRENT lets a later call replace the extras of a matching intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 获取当前悬浮窗数量
        int visibleCount = FloatingWindowRegistry.visibleCountHolder.getValue().intValue();
        // Example: with 3 visible windows the text carries the count 3; with 0 the fixed fallback
        // text is used. The count is read when the notification is built, so the text does not
        // follow later changes by itself.
        String contentText = visibleCount > 0
                ? "\u6b63\u5728\u8fd0\u884c " + visibleCount + " \u4e2a\u60ac\u6d6e\u7a97"
                : "\u60ac\u6d6e\u7a97\u670d\u52a1\u8fd0\u884c\u4e2d";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_ID);
        builder.setContentTitle("AI\u6251\u514b\u8bb0\u724c\u5668");
        builder.setContentText(contentText);
        builder.setSmallIcon(R.drawable.ic_launcher_foreground);
        builder.setContentIntent(pendingIntent);
        // The notification is ongoing and not cancelled on tap. A priority of -1 matches
        // PRIORITY_LOW.
        builder.setOngoing(true);
        builder.setPriority(-1);
        builder.setAutoCancel(false);
        Notification notification = builder.build();

        return notification;
    }

    // 处理屏幕方向变化
    public final void handleScreenChange(Configuration configuration) {
        // 检查是否有活动的悬浮窗
        if (FloatingWindowRegistry.visibleCountHolder.getValue().intValue() != 0) {
            // Nothing is compared or recorded while no window is visible, so after windows
            // reappear the next call compares against the values recorded before.
            int currentOrientation;
            try {
                // 获取当前屏幕方向
                currentOrientation = configuration.orientation;
            } catch (Exception e) {
                // If the read fails, the last value is reused, which counts as no orientation
                // change.
                currentOrientation = this.lastOrientation;
            }
            // 获取当前屏幕尺寸
            DisplayMetrics displayMetrics;
            try {
                displayMetrics = this.getResources().getDisplayMetrics();
            } catch (Exception e) {
                displayMetrics = null;
            }
            // Without metrics the stored size is reused, so the size counts as unchanged. Example:
            // stored 1080x2400 portrait and a rotation reporting 2400x1080 landscape set both
            // flags, log both, store the new values and notify the registry once.
            int currentWidth = displayMetrics != null ? displayMetrics.widthPixels : this.lastWidth;
            int currentHeight = displayMetrics != null ? displayMetrics.heightPixels : this.lastHeight;
            // 检查方向是否真的发生了变化
            boolean isOrientationChanged = currentOrientation != this.lastOrientation;
            // 检查屏幕尺寸是否真的发生了变化
            boolean isDimensionChanged = (currentWidth != this.lastWidth) || (currentHeight != this.lastHeight);
            // 只在屏幕方向或尺寸真正变化时执行更新操作
            if (isOrientationChanged || isDimensionChanged) {
                // A repeated call with the same configuration finds nothing changed and does not
                // notify the registry again.
                if (isOrientationChanged) {
                    Logger2 logger = AppLogger.logger;
                    logger.tag("MultiFloatingWindowService");
                    logger.info("\u68c0\u6d4b\u5230\u6a2a\u7ad6\u5c4f\u5207\u6362: " + this.lastOrientation + " -> " + currentOrientation);
                    this.lastOrientation = currentOrientation;
                }

                if (isDimensionChanged) {
                    Logger2 logger = AppLogger.logger;
                    logger.tag("MultiFloatingWindowService");
                    logger.info("\u68c0\u6d4b\u5230\u5c4f\u5e55\u5c3a\u5bf8\u53d8\u5316: " + this.lastWidth + "x" + this.lastHeight + " -> "
                            + currentWidth + "x" + currentHeight);
                    this.lastWidth = currentWidth;
                    this.lastHeight = currentHeight;
                }

                // 统一更新悬浮窗位置
                FloatingWindowRegistry.onConfigurationChanged(configuration);
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The platform delivers the service's own configuration changes here on the main thread.
        handleScreenChange(newConfig);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger2 logger = AppLogger.logger;
        logger.tag("MultiFloatingWindowService");
        logger.info("Service onCreate");
        // Low importance keeps the channel quiet; creating a channel whose id already exists does
        // not change its importance, so running this again on each creation is harmless.
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_ID, "\u60ac\u6d6e\u7a97\u670d\u52a1",
                NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("\u60ac\u6d6e\u7a97\u670d\u52a1\u901a\u77e5");
        channel.setShowBadge(false);

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger2 logger = AppLogger.logger;
        logger.tag("MultiFloatingWindowService");
        logger.info("Service onDestroy");
        // 清理广播接收器
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which the catch below swallows.
            AppEventReceiver receiver = screenReceiver;
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            // 忽略未注册的接收器异常
        }

        // Cancelling the scope ends the screen observer coroutine launched in onStartCommand.
        CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from the system restarting this sticky service; with no visible
        // windows the restart has nothing to do, so the service stops and asks not to be restarted
        // again.
        if (intent == null
                && FloatingWindowRegistry.visibleCountHolder.getValue().intValue() == 0) {
            this.stopSelf(startId);
            return Service.START_NOT_STICKY;
        }

        if (!foregroundStarted) {
            try {
                Notification notification = buildNotification();
                int sdkInt = Build.VERSION.SDK_INT;
                // API 29 and above use the overload that takes a foreground service type.
                if (sdkInt >= 29) {
                    this.startForeground(SERVICE_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                } else {
                    this.startForeground(SERVICE_ID, notification);
                }
            } catch (RuntimeException e) {
                // On failure foregroundStarted stays false, so a later start command tries the
                // promotion again.
                this.stopSelf(startId);
                Logger2 errorLogger = AppLogger.logger;
                errorLogger.tag("MultiFloatingWindowService");
                errorLogger.error(e, "\u666e\u901a\u60ac\u6d6e\u7a97\u524d\u53f0\u670d\u52a1\u63d0\u5347\u5931\u8d25");
                return Service.START_NOT_STICKY;
            }
            this.foregroundStarted = true;
            try {
                this.lastOrientation = this.getResources().getConfiguration().orientation;
                // 初始化记录当前屏幕尺寸
                DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
                this.lastWidth = displayMetrics.widthPixels;
                this.lastHeight = displayMetrics.heightPixels;
            } catch (Exception e) {
                // Orientation 0 is Configuration.ORIENTATION_UNDEFINED; width and height keep
                // whatever was assigned before the failure.
                lastOrientation = 0;
            }

            // 注册配置变化广播接收器
            try {
                screenReceiver = new AppEventReceiver(4, this);
                IntentFilter filter = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);
                // The reference is kept so onDestroy can unregister it; if registration throws,
                // the field still holds the new receiver and the unregister call there is caught.
                this.registerReceiver(screenReceiver, filter);
                Logger2 logger = AppLogger.logger;
                logger.tag("MultiFloatingWindowService");
                logger.info("\u5df2\u6ce8\u518c\u914d\u7f6e\u53d8\u5316\u5e7f\u64ad\u63a5\u6536\u5668");
            } catch (Exception e) {
                Logger2 logger = AppLogger.logger;
                logger.tag("MultiFloatingWindowService");
                logger.error(e, "\u6ce8\u518c\u914d\u7f6e\u53d8\u5316\u5e7f\u64ad\u63a5\u6536\u5668\u5931\u8d25");
            }

            // 启动屏幕监听器
            ScreenObserver screenObserver = new ScreenObserver(this, null);
            // Launched on the main-dispatcher scope with default start, so it is scheduled at once
            // and cancelled together with the scope.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, screenObserver);
        }
        // START_STICKY asks the system to recreate the service after it is killed; that restart
        // arrives as the null intent checked at the top.
        return Service.START_STICKY;
    }
}
