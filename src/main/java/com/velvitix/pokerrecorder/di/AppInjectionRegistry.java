/*
 * Holds lazy handles to fourteen application services and, through warmupAfterPreInit, builds a
 * few of them early in startup. Building the registry creates none of the services. Each service
 * is created on the first get() of its handle and reused after that. warmupAfterPreInit builds the
 * device info provider and hands it to a background coroutine. It then initializes the task system
 * on the calling thread, forces the image preloader into existence and logs that it started. Code
 * outside injection reaches this same registry through AppLateInitEntryPoint.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import com.velvitix.pokerrecorder.service.NetworkDependencyManager;
import com.velvitix.pokerrecorder.service.NetworkMonitorService;
import com.velvitix.pokerrecorder.service.SubscriptionService;
import com.velvitix.pokerrecorder.service.TaskManager;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.UserAttributeManager;
import unnamed.AnalyticsManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DeviceIdManager;
import unnamed.Logger2;
import kotlinx.coroutines.BuildersKt;
import unnamed.AppLogger;
import unnamed.ConfigRepository2;
import unnamed.PreloadDeviceInfoLambda;
import unnamed.DeviceInfoProvider;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.AuthManager;
import unnamed.ImagePreloader;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.LoggerManager;
import unnamed.AuthRepository;
import unnamed.SlsTree;

/**
 * Singleton scope means the component shares one registry, so every holder sees the same Lazy
 * handles and therefore the same service instances.
 */
@Singleton
public final class AppInjectionRegistry {
    public static final int $stable = 8;
    /**
     * Each field stores a Lazy handle rather than the service itself. Keeping the registry costs
     * nothing until someone calls get() on a handle, and later calls return the instance built by
     * the first.
     */
    private final Lazy<AnalyticsManager> analyticsManager;
    private final Lazy<AuthManager> authManager;
    private final Lazy<ConfigRepository2> commonConfigManager;
    private final Lazy<DeviceIdManager> deviceIdManager;
    private final Lazy<DeviceInfoProvider> deviceInfoManager;
    private final Lazy<ImagePreloader> imagePreloader;
    private final Lazy<LoggerManager> loggerManager;
    private final Lazy<NetworkDependencyManager> networkDependencyManager;
    private final Lazy<NetworkMonitorService> networkMonitorService;
    /**
     * The field named networkService holds an AuthRepository handle and is exposed through
     * getNetworkService.
     */
    private final Lazy<AuthRepository> networkService;
    private final Lazy<SlsTree> slsTree;
    private final Lazy<SubscriptionService> subscriptionService;
    private final Lazy<TaskManager> taskManager;
    private final Lazy<UserAttributeManager> userAttributeManager;

    /**
     * The parameter order here differs from the field order and is the order
     * AppInjectionRegistry_Factory.newInstance passes its arguments in. Reordering these
     * parameters means reordering that call too, or handles of the same type family would be mixed
     * up only where types happen to match.
     */
    @Inject
    public AppInjectionRegistry(Lazy<AnalyticsManager> analyticsManager, Lazy<AuthManager> authManager, Lazy<DeviceIdManager> deviceIdManager, Lazy<DeviceInfoProvider> deviceInfoManager, Lazy<TaskManager> taskManager, Lazy<SubscriptionService> subscriptionService, Lazy<AuthRepository> networkService, Lazy<NetworkMonitorService> networkMonitorService, Lazy<NetworkDependencyManager> networkDependencyManager, Lazy<ConfigRepository2> commonConfigManager, Lazy<ImagePreloader> imagePreloader, Lazy<LoggerManager> loggerManager, Lazy<SlsTree> slsTree, Lazy<UserAttributeManager> userAttributeManager) {
        // Every handle is checked before any field is assigned, so a missing handle fails
        // construction immediately instead of failing at first use.
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(authManager, "authManager");
        Intrinsics.checkNotNullParameter(deviceIdManager, "deviceIdManager");
        Intrinsics.checkNotNullParameter(deviceInfoManager, "deviceInfoManager");
        Intrinsics.checkNotNullParameter(taskManager, "taskManager");
        Intrinsics.checkNotNullParameter(subscriptionService, "subscriptionService");
        Intrinsics.checkNotNullParameter(networkService, "networkService");
        Intrinsics.checkNotNullParameter(networkMonitorService, "networkMonitorService");
        Intrinsics.checkNotNullParameter(networkDependencyManager, "networkDependencyManager");
        Intrinsics.checkNotNullParameter(commonConfigManager, "commonConfigManager");
        Intrinsics.checkNotNullParameter(imagePreloader, "imagePreloader");
        Intrinsics.checkNotNullParameter(loggerManager, "loggerManager");
        Intrinsics.checkNotNullParameter(slsTree, "slsTree");
        Intrinsics.checkNotNullParameter(userAttributeManager, "userAttributeManager");
        this.analyticsManager = analyticsManager;
        this.authManager = authManager;
        this.deviceIdManager = deviceIdManager;
        this.deviceInfoManager = deviceInfoManager;
        this.taskManager = taskManager;
        this.subscriptionService = subscriptionService;
        this.networkService = networkService;
        this.networkMonitorService = networkMonitorService;
        this.networkDependencyManager = networkDependencyManager;
        this.commonConfigManager = commonConfigManager;
        this.imagePreloader = imagePreloader;
        this.loggerManager = loggerManager;
        this.slsTree = slsTree;
        this.userAttributeManager = userAttributeManager;
    }

    /**
     * The getters hand out the handles, not the services. A caller that only stores the result
     * triggers no construction; its own get() call decides when the service is built.
     */
    public final Lazy<AnalyticsManager> getAnalyticsManager() {
        return this.analyticsManager;
    }

    public final Lazy<AuthManager> getAuthManager() {
        return this.authManager;
    }

    public final Lazy<ConfigRepository2> getCommonConfigManager() {
        return this.commonConfigManager;
    }

    public final Lazy<DeviceIdManager> getDeviceIdManager() {
        return this.deviceIdManager;
    }

    public final Lazy<DeviceInfoProvider> getDeviceInfoManager() {
        return this.deviceInfoManager;
    }

    public final Lazy<ImagePreloader> getImagePreloader() {
        return this.imagePreloader;
    }

    public final Lazy<LoggerManager> getLoggerManager() {
        return this.loggerManager;
    }

    public final Lazy<NetworkDependencyManager> getNetworkDependencyManager() {
        return this.networkDependencyManager;
    }

    public final Lazy<NetworkMonitorService> getNetworkMonitorService() {
        return this.networkMonitorService;
    }

    public final Lazy<AuthRepository> getNetworkService() {
        return this.networkService;
    }

    public final Lazy<SlsTree> getSlsTree() {
        return this.slsTree;
    }

    public final Lazy<SubscriptionService> getSubscriptionService() {
        return this.subscriptionService;
    }

    public final Lazy<TaskManager> getTaskManager() {
        return this.taskManager;
    }

    public final Lazy<UserAttributeManager> getUserAttributeManager() {
        return this.userAttributeManager;
    }

    /**
     * Does its work in three stages. It builds the device info provider here and collects device
     * info in the background. It runs task system setup inline. It creates the image preloader.
     * Only the first stage leaves the calling thread, so this method returns after the task system
     * setup and preloader creation have finished.
     */
    public final void warmupAfterPreInit(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        // Calling get() on the calling thread builds the provider before the coroutine starts, so
        // the coroutine receives a ready instance and never triggers construction itself.
        DeviceInfoProvider deviceInfoProvider = this.deviceInfoManager.get();
        // The Default dispatcher runs the device info work on the shared background pool, keeping
        // it off the calling thread.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Collect device info in a background coroutine
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PreloadDeviceInfoLambda(deviceInfoProvider).invoke(scope, continuation));
        // Runs after launch has returned, so task system setup overlaps with device info
        // collection rather than waiting for it.
        this.taskManager.get().initializeTaskSystem();
        // The returned instance is discarded; the only effect is that the first get() runs the
        // ImagePreloader binding, creating the shared preloader now instead of at first real use.
        this.imagePreloader.get();
        // The tag is set on the shared AppLogger instance right before logging so that this
        // message carries it.
        Logger2 logger = AppLogger.instance;
        logger.setTag("AppInjectionRegistry");
        // This message is logged only after the preloader get() has returned, so it appears only
        // once the preloader exists.
        logger.info("✅ 图片预加载器已启动");
    }
}
