/*
 * Supplies ConfigRepository2 to the injection component by reading a context and a
 * ConfigRepository from its two providers on each get() and delegating to
 * CommonConfigModule.provideCommonConfigManager. Because that method returns the static instance
 * once it exists, repeated get() calls yield the same object. Only the first call's arguments
 * reach the constructor. A null result from the module is rejected before it reaches any consumer.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ConfigRepository;
import unnamed.ConfigRepository2;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class CommonConfigModule_ProvideCommonConfigManagerFactory implements Factory<ConfigRepository2> {
    private final Provider<Context> contextProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;

    @Override
    public ConfigRepository2 get() {
        // Both providers are resolved on every call, even when the module then returns the
        // existing instance and ignores them.
        return provideCommonConfigManager(this.contextProvider.get(), this.configRepositoryProvider.get());
    }

    private CommonConfigModule_ProvideCommonConfigManagerFactory(Provider<Context> provider, Provider<ConfigRepository> provider2) {
        this.contextProvider = provider;
        this.configRepositoryProvider = provider2;
    }

    public static CommonConfigModule_ProvideCommonConfigManagerFactory create(Provider<Context> provider, Provider<ConfigRepository> provider2) {
        return new CommonConfigModule_ProvideCommonConfigManagerFactory(provider, provider2);
    }

    // checkNotNullFromProvides throws if the module method returns null, so injected code never
    // receives a null ConfigRepository2.
    public static ConfigRepository2 provideCommonConfigManager(Context context, ConfigRepository configRepository) {
        return Preconditions.checkNotNullFromProvides(CommonConfigModule.INSTANCE.provideCommonConfigManager(context, configRepository));
    }
}
