/*
 * Supplies an OrderApiService by passing the Retrofit instance from retrofitProvider to
 * NetworkModule.provideOrderApiService. Every get() resolves Retrofit again and calls the module,
 * since this class keeps no instance; the Singleton scope metadata lets the component cache the
 * result. A null return makes checkNotNullFromProvides throw a NullPointerException instead of
 * injecting null.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.OrderApiService;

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
public final class NetworkModule_ProvideOrderApiServiceFactory implements Factory<OrderApiService> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public OrderApiService get() {
    return provideOrderApiService(retrofitProvider.get());
  }

  private NetworkModule_ProvideOrderApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideOrderApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOrderApiServiceFactory(retrofitProvider);
  }

  public static OrderApiService provideOrderApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOrderApiService(retrofit));
  }
}
