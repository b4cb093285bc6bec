/*
 * Binds InferenceEngineManager and PokerGameState at application scope for Hilt. Neither provider
 * constructs its object; each returns what that class's Companion.getInstance hands back for the
 * application Context. INSTANCE is the single module object that the factories call.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import com.velvitix.pokerrecorder.service.InferenceEngineManager;
import com.velvitix.pokerrecorder.service.PokerGameState;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * 核心录制服务模块
 *
 * 提供 InferenceEngineManager 和 PokerGameState 的依赖注入。
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public final class RecordingCoreModule {
    public static final int $stable = 0;
    public static final RecordingCoreModule INSTANCE = new RecordingCoreModule();

    private RecordingCoreModule() {}

    @Provides
    @Singleton
    public final InferenceEngineManager provideInferenceEngineManager(
            @ApplicationContext Context context) {
        // @Singleton means the component calls this at most once and keeps the first returned
        // manager for every injection.
        return InferenceEngineManager.Companion.getInstance(context);
    }

    @Provides
    @Singleton
    public final PokerGameState providePokerGameState(
            @ApplicationContext Context context) {
        return PokerGameState.Companion.getInstance(context);
    }
}
