/*
 * Binds ImagePreloader for the application-wide component. The binding reuses the static
 * ImagePreloader.instance when it exists and otherwise creates it once under a lock. Building a
 * preloader requires the ConfigRepository2 binding, so the first preloader request also brings the
 * config repository into existence. When an instance already exists, the context and config
 * repository passed in are ignored.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ImagePreloader;
import unnamed.ConfigRepository2;
import unnamed.ImagePreloader;

@dagger.Module
@InstallIn({SingletonComponent.class})
public final class ImagePreloaderModule {
    public static final int $stable = 0;
    // The module has no state, so one shared object serves all calls; the factory reaches the
    // binding through this field.
    public static final ImagePreloaderModule INSTANCE = new ImagePreloaderModule();

    private ImagePreloaderModule() {
    }

    @Provides
    @Singleton
    public final ImagePreloader provideImagePreloader(@ApplicationContext Context context, ConfigRepository2 commonConfigManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(commonConfigManager, "commonConfigManager");
        // The Companion object is the lock, so concurrent first requests are serialized and only
        // one preloader is constructed.
        Object lock = ImagePreloader.Companion;
        ImagePreloader existing = ImagePreloader.instance;
        // The fast path skips locking once ImagePreloader.instance is set, which is every call
        // after the first.
        if (existing == null) {
            // Double-checked creation of the shared instance
            ImagePreloader created;
            synchronized (lock) {
                // Re-checked under the lock so a thread that waited returns the instance the first
                // thread stored.
                created = ImagePreloader.instance;
                if (created == null) {
                    // The application context is passed instead of the given context, so the
                    // stored preloader does not hold onto a shorter-lived context.
                    Context applicationContext = context.getApplicationContext();
                    created = new ImagePreloader(applicationContext, commonConfigManager);
                    ImagePreloader.instance = created;
                }
            }
            return created;
        }
        return existing;
    }
}
