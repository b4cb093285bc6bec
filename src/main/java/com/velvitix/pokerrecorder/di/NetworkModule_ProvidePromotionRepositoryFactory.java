/*
 * Supplies a PromotionRepository produced by NetworkModule.providePromotionRepository from a
 * PromotionApiService and an AuthRepository. The component creates the factory via create(), which
 * stores the two providers without resolving them. Each get() resolves the API service and then
 * the AuthRepository, and passes them in that order to the static providePromotionRepository,
 * which throws a NullPointerException on a null result. This factory creates anew on every get();
 * the Singleton scope metadata is what makes the component share one repository.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.PromotionApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.PromotionRepository;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidePromotionRepositoryFactory implements Factory<PromotionRepository> {
  private final Provider<PromotionApiService> promotionApiServiceProvider;

  /**
   * AuthRepository provider; its result is the second argument to the module method.
   */
  private final Provider<AuthRepository> networkServiceProvider;

  @Override
  public PromotionRepository get() {
    return providePromotionRepository(promotionApiServiceProvider.get(), networkServiceProvider.get());
  }

  private NetworkModule_ProvidePromotionRepositoryFactory(
      Provider<PromotionApiService> promotionApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.promotionApiServiceProvider = promotionApiServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static NetworkModule_ProvidePromotionRepositoryFactory create(
      Provider<PromotionApiService> promotionApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvidePromotionRepositoryFactory(promotionApiServiceProvider, networkServiceProvider);
  }

  public static PromotionRepository providePromotionRepository(
      PromotionApiService promotionApiService, AuthRepository networkService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePromotionRepository(promotionApiService, networkService));
  }
}
