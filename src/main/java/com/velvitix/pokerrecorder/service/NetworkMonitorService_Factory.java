/*
 * Dagger factory that creates a NetworkMonitorService from a Context provider. Every get() call
 * resolves the context and constructs a new service through newInstance. Singleton scope is
 * recorded only as metadata; the factory itself caches nothing.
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
public final class NetworkMonitorService_Factory implements Factory<NetworkMonitorService> {
    private final Provider<Context> contextProvider;

    @Override
    public NetworkMonitorService get() {
        return newInstance(this.contextProvider.get());
    }

    private NetworkMonitorService_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static NetworkMonitorService_Factory create(Provider<Context> provider) {
        return new NetworkMonitorService_Factory(provider);
    }

    public static NetworkMonitorService newInstance(Context context) {
        return new NetworkMonitorService(context);
    }
}
