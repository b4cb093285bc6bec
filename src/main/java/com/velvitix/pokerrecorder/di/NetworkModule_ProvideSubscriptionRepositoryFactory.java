/*
 * Constructs the SubscriptionRepository from a SubscriptionApiService and an AuthRepository. get()
 * reads both providers, the service first, and passes the results to the static
 * provideSubscriptionRepository. That method forwards them to NetworkModule.INSTANCE and checks
 * the returned repository for null. Calling the static method directly skips the providers but
 * keeps the same null check.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.SubscriptionApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SubscriptionRepository;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final Provider<SubscriptionApiService> subscriptionApiServiceProvider;

  /**
   * Supplies the AuthRepository that is handed to the module as its second argument.
   */
  private final Provider<AuthRepository> networkServiceProvider;

  @Override
  public SubscriptionRepository get() {
    return provideSubscriptionRepository(subscriptionApiServiceProvider.get(), networkServiceProvider.get());
  }

  private NetworkModule_ProvideSubscriptionRepositoryFactory(
      Provider<SubscriptionApiService> subscriptionApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.subscriptionApiServiceProvider = subscriptionApiServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  /**
   * Stores the two providers without calling them, so no dependency is built until get() runs.
   */
  public static NetworkModule_ProvideSubscriptionRepositoryFactory create(
      Provider<SubscriptionApiService> subscriptionApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvideSubscriptionRepositoryFactory(subscriptionApiServiceProvider, networkServiceProvider);
  }

  public static SubscriptionRepository provideSubscriptionRepository(
      SubscriptionApiService subscriptionApiService, AuthRepository authRepository) {
    // A null return from the module throws here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSubscriptionRepository(subscriptionApiService, authRepository));
  }
}
