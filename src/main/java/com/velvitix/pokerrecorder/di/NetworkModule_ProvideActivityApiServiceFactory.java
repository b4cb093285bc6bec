/*
 * Factory for the unqualified ActivityApiService binding. get pulls a Retrofit instance from the
 * stored provider and passes it through the static helper to
 * NetworkModule.provideActivityApiService. Reuse of one service object depends on the component
 * applying the Singleton scope recorded in ScopeMetadata, because the factory itself stores only
 * the provider.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.ActivityApiService;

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
public final class NetworkModule_ProvideActivityApiServiceFactory implements Factory<ActivityApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideActivityApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivityApiService get() {
    // A new Retrofit lookup happens on every call, so unscoped use would ask the module for a new
    // service each time.
    return provideActivityApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideActivityApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideActivityApiServiceFactory(retrofitProvider);
  }

  public static ActivityApiService provideActivityApiService(Retrofit retrofit) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideActivityApiService(retrofit));
  }
}
