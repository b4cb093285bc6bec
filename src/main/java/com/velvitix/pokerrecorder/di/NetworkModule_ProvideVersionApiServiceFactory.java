/*
 * Turns Retrofit into a VersionApiService. get() takes Retrofit from its provider and passes it to
 * NetworkModule.INSTANCE.provideVersionApiService through the static provideVersionApiService.
 * Nothing is cached in the factory, so every get() repeats the provider lookup and the module
 * call.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.VersionApiService;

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
public final class NetworkModule_ProvideVersionApiServiceFactory implements Factory<VersionApiService> {
  /**
   * The factory's only state, set once in the private constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public VersionApiService get() {
    return provideVersionApiService(retrofitProvider.get());
  }

  private NetworkModule_ProvideVersionApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideVersionApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVersionApiServiceFactory(retrofitProvider);
  }

  public static VersionApiService provideVersionApiService(Retrofit retrofit) {
    // A null service from the module throws here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVersionApiService(retrofit));
  }
}
