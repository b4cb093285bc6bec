/*
 * Supplies PromotionService on demand. get() asks each of the four stored providers for its
 * dependency, then routes the values through the static providePromotionService, which calls
 * PromotionModule.INSTANCE and rejects a null result. The constructor is private, so create() is
 * the only way to build the factory. The annotations record the Singleton scope and the
 * ApplicationContext qualifier of the module method.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import com.velvitix.pokerrecorder.service.PromotionService;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ApiClient;
import unnamed.AuthManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PromotionModule_ProvidePromotionServiceFactory implements Factory<PromotionService> {
  /**
   * The factory holds providers rather than values, so each dependency is resolved only when get()
   * runs and not when the factory is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private PromotionModule_ProvidePromotionServiceFactory(Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider, Provider<AuthManager> authManagerProvider,
      Provider<SubscriptionService> subscriptionServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
    this.authManagerProvider = authManagerProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  @Override
  public PromotionService get() {
    // Arguments are evaluated left to right, so context is fetched first and subscriptionService
    // last. Nothing here caches, so every call builds a new PromotionService.
    return providePromotionService(contextProvider.get(), apiClientProvider.get(), authManagerProvider.get(), subscriptionServiceProvider.get());
  }

  public static PromotionModule_ProvidePromotionServiceFactory create(
      Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SubscriptionService> subscriptionServiceProvider) {
    return new PromotionModule_ProvidePromotionServiceFactory(contextProvider, apiClientProvider, authManagerProvider, subscriptionServiceProvider);
  }

  public static PromotionService providePromotionService(Context context, ApiClient apiClient,
      AuthManager authManager, SubscriptionService subscriptionService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(PromotionModule.INSTANCE.providePromotionService(context, apiClient, authManager, subscriptionService));
  }
}
