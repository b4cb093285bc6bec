/*
 * Binds TaskManager at application scope by returning TaskManager.Companion.getInstance for the
 * application Context. The private constructor leaves INSTANCE as the only module object, and the
 * matching factory uses it.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import com.velvitix.pokerrecorder.service.TaskManager;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * TaskManager 依赖注入模块
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public final class TaskManagerModule {
    public static final int $stable = 0;
    public static final TaskManagerModule INSTANCE = new TaskManagerModule();

    private TaskManagerModule() {}

    @Provides
    @Singleton
    public final TaskManager provideTaskManager(@ApplicationContext Context context) {
        // @Singleton keeps this to one call per component.
        return TaskManager.Companion.getInstance(context);
    }
}
