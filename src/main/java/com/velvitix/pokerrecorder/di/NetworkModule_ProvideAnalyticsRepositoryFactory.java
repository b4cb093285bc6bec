/*
 * Builds the AnalyticsRepository from two dependencies, an AnalyticsApiService and an
 * AuthRepository, by passing both to NetworkModule.INSTANCE. Both providers are held unresolved.
 * get() reads the service first and the AuthRepository second, and the result is null-checked
 * before it is returned.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.AnalyticsApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.AnalyticsRepository;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAnalyticsRepositoryFactory implements Factory<AnalyticsRepository> {
  private final Provider<AnalyticsApiService> analyticsApiServiceProvider;

  private final Provider<AuthRepository> networkServiceProvider;

  private NetworkModule_ProvideAnalyticsRepositoryFactory(
      Provider<AnalyticsApiService> analyticsApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.analyticsApiServiceProvider = analyticsApiServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public AnalyticsRepository get() {
    // Neither provider is read until this call runs, so a failure to build either dependency
    // surfaces here and not in create().
    return provideAnalyticsRepository(analyticsApiServiceProvider.get(), networkServiceProvider.get());
  }

  public static NetworkModule_ProvideAnalyticsRepositoryFactory create(
      Provider<AnalyticsApiService> analyticsApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvideAnalyticsRepositoryFactory(analyticsApiServiceProvider, networkServiceProvider);
  }

  /**
   * This method accepts instances that are already built, so it can be called without a factory.
   * The factory keeps no reference to the repository it returns, so any reuse for the singleton
   * scope has to happen outside this class.
   */
  public static AnalyticsRepository provideAnalyticsRepository(
      AnalyticsApiService analyticsApiService, AuthRepository networkService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAnalyticsRepository(analyticsApiService, networkService));
  }
}
