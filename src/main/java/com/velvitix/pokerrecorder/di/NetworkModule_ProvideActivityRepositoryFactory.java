/*
 * Factory for the unqualified ActivityRepository binding. It stores providers for the
 * ActivityApiService and an AuthRepository. get resolves both in that order and passes them to
 * NetworkModule.provideActivityRepository through the static helper. Resolving the API service
 * first may trigger the Retrofit lookup in its own factory. The factory caches nothing;
 * single-instance behaviour comes from the component's Singleton scope.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.ActivityApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ActivityRepository;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideActivityRepositoryFactory implements Factory<ActivityRepository> {
  private final Provider<ActivityApiService> activityApiServiceProvider;

  /**
   * Holds an AuthRepository provider; the module receives its value as the networkService
   * parameter.
   */
  private final Provider<AuthRepository> networkServiceProvider;

  private NetworkModule_ProvideActivityRepositoryFactory(
      Provider<ActivityApiService> activityApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.activityApiServiceProvider = activityApiServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ActivityRepository get() {
    // The API service is resolved before the AuthRepository because arguments are evaluated left
    // to right.
    return provideActivityRepository(activityApiServiceProvider.get(), networkServiceProvider.get());
  }

  public static NetworkModule_ProvideActivityRepositoryFactory create(
      Provider<ActivityApiService> activityApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvideActivityRepositoryFactory(activityApiServiceProvider, networkServiceProvider);
  }

  public static ActivityRepository provideActivityRepository(ActivityApiService activityApiService,
      AuthRepository networkService) {
    // A null repository from the module throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideActivityRepository(activityApiService, networkService));
  }
}
