/*
 * Supplies ImagePreloader to the injection component by resolving a context and the
 * ConfigRepository2 on each get() and delegating to ImagePreloaderModule.provideImagePreloader.
 * Resolving commonConfigManagerProvider runs the CommonConfigModule binding, so asking for a
 * preloader first ensures the config repository exists. A null result from the module is rejected
 * before it reaches any consumer.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ConfigRepository2;
import unnamed.ImagePreloader;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class ImagePreloaderModule_ProvideImagePreloaderFactory implements Factory<ImagePreloader> {
    private final Provider<Context> contextProvider;
    private final Provider<ConfigRepository2> commonConfigManagerProvider;

    @Override
    public ImagePreloader get() {
        // The config repository is resolved before the module decides whether to reuse the
        // existing preloader, so it is obtained even when it goes unused.
        return provideImagePreloader(this.contextProvider.get(), this.commonConfigManagerProvider.get());
    }

    private ImagePreloaderModule_ProvideImagePreloaderFactory(Provider<Context> provider, Provider<ConfigRepository2> provider2) {
        this.contextProvider = provider;
        this.commonConfigManagerProvider = provider2;
    }

    public static ImagePreloaderModule_ProvideImagePreloaderFactory create(Provider<Context> provider, Provider<ConfigRepository2> provider2) {
        return new ImagePreloaderModule_ProvideImagePreloaderFactory(provider, provider2);
    }

    // checkNotNullFromProvides throws if the module method returns null, so no consumer receives a
    // null ImagePreloader.
    public static ImagePreloader provideImagePreloader(Context context, ConfigRepository2 configRepository2) {
        return Preconditions.checkNotNullFromProvides(ImagePreloaderModule.INSTANCE.provideImagePreloader(context, configRepository2));
    }
}
