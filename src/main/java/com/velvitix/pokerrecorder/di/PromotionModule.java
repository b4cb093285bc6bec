/*
 * Tells Hilt how to build PromotionService at application scope. The provider method gets the
 * application Context, ApiClient, AuthManager and SubscriptionService from the graph and passes
 * them to the constructor. The private constructor leaves INSTANCE as the only module object, and
 * the matching factory calls it.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import com.velvitix.pokerrecorder.service.PromotionService;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import unnamed.ApiClient;
import unnamed.AuthManager;

/**
 * 推广模块
 *
 * 提供推广服务的依赖注入
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public final class PromotionModule {
    public static final int $stable = 0;
    public static final PromotionModule INSTANCE = new PromotionModule();

    private PromotionModule() {}

    @Provides
    @Singleton
    public final PromotionService providePromotionService(
            @ApplicationContext Context context,
            ApiClient apiClient,
            AuthManager authManager,
            SubscriptionService subscriptionService) {
        // Each call builds a new PromotionService, and @Singleton makes the component call this at
        // most once.
        return new PromotionService(context, apiClient, authManager, subscriptionService);
    }
}
