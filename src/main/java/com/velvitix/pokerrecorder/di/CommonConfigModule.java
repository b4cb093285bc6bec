/*
 * Binds ConfigRepository2 for the application-wide component. The binding reuses the static
 * ConfigRepository2.instance when it exists and otherwise creates it once under a lock. Because it
 * checks that static field, code that sets ConfigRepository2.instance elsewhere shares the same
 * object as injected code. When an instance already exists, the context and configRepository
 * passed in are ignored.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ConfigRepository;
import unnamed.ConfigRepository2;
import unnamed.ConfigLock;

@dagger.Module
@InstallIn({SingletonComponent.class})
public final class CommonConfigModule {
    public static final int $stable = 0;
    // The module has no state, so one shared object serves all calls; the factory reaches the
    // binding through this field.
    public static final CommonConfigModule INSTANCE = new CommonConfigModule();

    private CommonConfigModule() {
    }

    // The scope and the static instance check both limit creation to one object. Even a second
    // component would get the instance already stored in ConfigRepository2.instance.
    @Provides
    @Singleton
    public final ConfigRepository2 provideCommonConfigManager(@ApplicationContext Context context, ConfigRepository configRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        // The Companion object serves as the lock, so creation is serialized against any other
        // code that synchronizes on the same object.
        Object lock = ConfigRepository2.Companion;
        ConfigRepository2 existing = ConfigRepository2.instance;
        // The first read happens without the lock, so the common case, an instance already stored,
        // returns without synchronization.
        if (existing == null) {
            // Double-checked creation of the shared instance
            ConfigRepository2 created;
            synchronized (lock) {
                // Re-reading inside the lock means a thread that waited while another created the
                // instance returns that instance instead of building a second one.
                created = ConfigRepository2.instance;
                if (created == null) {
                    // The application context is stored rather than whatever context was passed,
                    // so the long-lived repository cannot keep a shorter-lived context alive.
                    Context applicationContext = context.getApplicationContext();
                    created = new ConfigRepository2(applicationContext, configRepository);
                    ConfigRepository2.instance = created;
                }
            }
            return created;
        }
        return existing;
    }
}
