/*
 * Binds SubscriptionService at application scope. It returns
 * SubscriptionService.Companion.getInstance for the application Context rather than constructing
 * one. PromotionModule takes this binding as one of its inputs.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import com.velvitix.pokerrecorder.service.SubscriptionService;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * 订阅模块
 *
 * 提供订阅服务的依赖注入
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public final class SubscriptionModule {
    public static final int $stable = 0;
    public static final SubscriptionModule INSTANCE = new SubscriptionModule();

    private SubscriptionModule() {}

    @Provides
    @Singleton
    public final SubscriptionService provideSubscriptionService(
            @ApplicationContext Context context) {
        // @Singleton means the component calls this at most once.
        return SubscriptionService.Companion.getInstance(context);
    }
}
