/*
 * Builds AppInjectionRegistry instances for the injection component from fourteen providers, one
 * per service. Each call to get() wraps every provider in a fresh caching Lazy and passes all
 * fourteen to the registry constructor in its parameter order. Construction goes through create,
 * which stores the providers, and newInstance, which calls the constructor directly. The providers
 * are only stored when the factory is built, so no service is created until a registry handle's
 * get() runs.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.service.NetworkDependencyManager;
import com.velvitix.pokerrecorder.service.NetworkMonitorService;
import com.velvitix.pokerrecorder.service.SubscriptionService;
import com.velvitix.pokerrecorder.service.TaskManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.UserAttributeManager;
import unnamed.AnalyticsManager;
import unnamed.DeviceIdManager;
import unnamed.ConfigRepository2;
import unnamed.DeviceInfoProvider;
import unnamed.AuthManager;
import unnamed.ImagePreloader;
import unnamed.LoggerManager;
import unnamed.AuthRepository;
import unnamed.SlsTree;

/**
 * The Singleton scope is recorded here only. get() below builds a new registry on every call, so
 * one registry per component depends on the component caching this factory's result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppInjectionRegistry_Factory implements Factory<AppInjectionRegistry> {
    /**
     * The providers are kept unresolved so that building the factory creates no services. Each
     * provider is read only when a registry handle is first used.
     */
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<ConfigRepository2> commonConfigManagerProvider;
    private final Provider<DeviceIdManager> deviceIdManagerProvider;
    private final Provider<DeviceInfoProvider> deviceInfoManagerProvider;
    private final Provider<ImagePreloader> imagePreloaderProvider;
    private final Provider<LoggerManager> loggerManagerProvider;
    private final Provider<NetworkDependencyManager> networkDependencyManagerProvider;
    private final Provider<NetworkMonitorService> networkMonitorServiceProvider;
    private final Provider<AuthRepository> networkServiceProvider;
    private final Provider<SlsTree> slsTreeProvider;
    private final Provider<SubscriptionService> subscriptionServiceProvider;
    private final Provider<TaskManager> taskManagerProvider;
    private final Provider<UserAttributeManager> userAttributeManagerProvider;

    @Override
    public AppInjectionRegistry get() {
        // DoubleCheck.lazy turns each provider into a handle that calls the provider at most once,
        // on its first get(), even under concurrent calls, and then returns the cached value. Two
        // registries from two get() calls hold separate handles. Whether those handles return the
        // same service depends on whether the underlying provider is itself scoped.
        return newInstance(DoubleCheck.lazy(this.analyticsManagerProvider), DoubleCheck.lazy(this.authManagerProvider), DoubleCheck.lazy(this.deviceIdManagerProvider), DoubleCheck.lazy(this.deviceInfoManagerProvider), DoubleCheck.lazy(this.taskManagerProvider), DoubleCheck.lazy(this.subscriptionServiceProvider), DoubleCheck.lazy(this.networkServiceProvider), DoubleCheck.lazy(this.networkMonitorServiceProvider), DoubleCheck.lazy(this.networkDependencyManagerProvider), DoubleCheck.lazy(this.commonConfigManagerProvider), DoubleCheck.lazy(this.imagePreloaderProvider), DoubleCheck.lazy(this.loggerManagerProvider), DoubleCheck.lazy(this.slsTreeProvider), DoubleCheck.lazy(this.userAttributeManagerProvider));
    }

    /**
     * The constructor is private, so create is the only way to obtain a factory. provider through
     * provider14 follow the registry constructor's parameter order, not the alphabetical field
     * order above.
     */
    private AppInjectionRegistry_Factory(Provider<AnalyticsManager> provider, Provider<AuthManager> provider2, Provider<DeviceIdManager> provider3, Provider<DeviceInfoProvider> provider4, Provider<TaskManager> provider5, Provider<SubscriptionService> provider6, Provider<AuthRepository> provider7, Provider<NetworkMonitorService> provider8, Provider<NetworkDependencyManager> provider9, Provider<ConfigRepository2> provider10, Provider<ImagePreloader> provider11, Provider<LoggerManager> provider12, Provider<SlsTree> provider13, Provider<UserAttributeManager> provider14) {
        this.analyticsManagerProvider = provider;
        this.authManagerProvider = provider2;
        this.deviceIdManagerProvider = provider3;
        this.deviceInfoManagerProvider = provider4;
        this.taskManagerProvider = provider5;
        this.subscriptionServiceProvider = provider6;
        this.networkServiceProvider = provider7;
        this.networkMonitorServiceProvider = provider8;
        this.networkDependencyManagerProvider = provider9;
        this.commonConfigManagerProvider = provider10;
        this.imagePreloaderProvider = provider11;
        this.loggerManagerProvider = provider12;
        this.slsTreeProvider = provider13;
        this.userAttributeManagerProvider = provider14;
    }

    /**
     * Static entry point that stores the fourteen providers unchanged; it resolves none of them.
     */
    public static AppInjectionRegistry_Factory create(Provider<AnalyticsManager> provider, Provider<AuthManager> provider2, Provider<DeviceIdManager> provider3, Provider<DeviceInfoProvider> provider4, Provider<TaskManager> provider5, Provider<SubscriptionService> provider6, Provider<AuthRepository> provider7, Provider<NetworkMonitorService> provider8, Provider<NetworkDependencyManager> provider9, Provider<ConfigRepository2> provider10, Provider<ImagePreloader> provider11, Provider<LoggerManager> provider12, Provider<SlsTree> provider13, Provider<UserAttributeManager> provider14) {
        return new AppInjectionRegistry_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }

    /**
     * Passes the handles positionally: lazy is analytics, lazy4 is device info, lazy5 is tasks,
     * lazy11 is the image preloader, and so on. Any change to the registry constructor's parameter
     * order must be mirrored here.
     */
    public static AppInjectionRegistry newInstance(Lazy<AnalyticsManager> lazy, Lazy<AuthManager> lazy2, Lazy<DeviceIdManager> lazy3, Lazy<DeviceInfoProvider> lazy4, Lazy<TaskManager> lazy5, Lazy<SubscriptionService> lazy6, Lazy<AuthRepository> lazy7, Lazy<NetworkMonitorService> lazy8, Lazy<NetworkDependencyManager> lazy9, Lazy<ConfigRepository2> lazy10, Lazy<ImagePreloader> lazy11, Lazy<LoggerManager> lazy12, Lazy<SlsTree> lazy13, Lazy<UserAttributeManager> lazy14) {
        return new AppInjectionRegistry(lazy, lazy2, lazy3, lazy4, lazy5, lazy6, lazy7, lazy8, lazy9, lazy10, lazy11, lazy12, lazy13, lazy14);
    }
}
