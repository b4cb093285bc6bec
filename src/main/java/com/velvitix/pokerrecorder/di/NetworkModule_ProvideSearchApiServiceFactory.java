/*
 * Turns the Retrofit instance into a SearchApiService by passing it to
 * NetworkModule.INSTANCE.provideSearchApiService. create() wraps a Retrofit provider, and get()
 * looks that provider up on each call before delegating to the static method.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.SearchApiService;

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
public final class NetworkModule_ProvideSearchApiServiceFactory implements Factory<SearchApiService> {
  /**
   * The only dependency; the factory stores nothing else and caches no result.
   */
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public SearchApiService get() {
    return provideSearchApiService(retrofitProvider.get());
  }

  private NetworkModule_ProvideSearchApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideSearchApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSearchApiServiceFactory(retrofitProvider);
  }

  public static SearchApiService provideSearchApiService(Retrofit retrofit) {
    // A null service from the module throws here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSearchApiService(retrofit));
  }
}
