/*
 * Maps a Retrofit instance to a SubscriptionApiService by handing it to
 * NetworkModule.INSTANCE.provideSubscriptionApiService. The constructor is private, so instances
 * come only from the static create(). get() reads the Retrofit provider on every call and then
 * delegates to the static method.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.SubscriptionApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSubscriptionApiServiceFactory implements Factory<SubscriptionApiService> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public SubscriptionApiService get() {
    // No result is cached here, so two get() calls query the provider and the module twice.
    return provideSubscriptionApiService(retrofitProvider.get());
  }

  private NetworkModule_ProvideSubscriptionApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideSubscriptionApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSubscriptionApiServiceFactory(retrofitProvider);
  }

  public static SubscriptionApiService provideSubscriptionApiService(Retrofit retrofit) {
    // A null from the module is turned into an exception.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSubscriptionApiService(retrofit));
  }
}
