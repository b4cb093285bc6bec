/*
 * Dagger factory that builds a NetworkDependencyManager from a Context provider and a
 * NetworkMonitorService provider. Each get() call pulls fresh values from both providers and
 * constructs a new instance through newInstance. The singleton scope appears only as metadata, and
 * this class keeps no cached instance.
 */
package com.velvitix.pokerrecorder.service;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkDependencyManager_Factory implements Factory<NetworkDependencyManager> {
    private final Provider<Context> contextProvider;
    private final Provider<NetworkMonitorService> networkMonitorServiceProvider;

    @Override
    public NetworkDependencyManager get() {
        // Resolves the context before the monitor service and passes them in the constructor's
        // parameter order.
        return newInstance(this.contextProvider.get(), this.networkMonitorServiceProvider.get());
    }

    private NetworkDependencyManager_Factory(Provider<Context> provider, Provider<NetworkMonitorService> provider2) {
        this.contextProvider = provider;
        this.networkMonitorServiceProvider = provider2;
    }

    public static NetworkDependencyManager_Factory create(Provider<Context> provider, Provider<NetworkMonitorService> provider2) {
        return new NetworkDependencyManager_Factory(provider, provider2);
    }

    /**
     * Builds the manager directly from ready values, skipping the providers.
     */
    public static NetworkDependencyManager newInstance(Context context, NetworkMonitorService networkMonitorService) {
        return new NetworkDependencyManager(context, networkMonitorService);
    }
}
