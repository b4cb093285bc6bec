/*
 * Provides a ConfigApiService from a Retrofit instance through
 * NetworkModule.INSTANCE.provideConfigApiService, resolving Retrofit only inside get().
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.ConfigApiService;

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
public final class NetworkModule_ProvideConfigApiServiceFactory implements Factory<ConfigApiService> {
  /**
   * Retrofit is held as a Provider, so it is not built when this factory is created, only when
   * get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideConfigApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApiService get() {
    return provideConfigApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideConfigApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideConfigApiServiceFactory(retrofitProvider);
  }

  public static ConfigApiService provideConfigApiService(Retrofit retrofit) {
    // The null check turns a null service from the module into a NullPointerException here,
    // instead of a later failure in some caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConfigApiService(retrofit));
  }
}
