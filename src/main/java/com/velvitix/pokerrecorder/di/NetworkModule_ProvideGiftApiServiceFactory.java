/*
 * Supplies a GiftApiService by passing the Retrofit object from retrofitProvider to
 * NetworkModule.provideGiftApiService. Every get() resolves Retrofit and invokes the module again,
 * because this factory keeps no instance; the Singleton scope metadata tells the component to
 * cache. If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
 * than handing null to a consumer.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.GiftApiService;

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
public final class NetworkModule_ProvideGiftApiServiceFactory implements Factory<GiftApiService> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public GiftApiService get() {
    return provideGiftApiService(retrofitProvider.get());
  }

  private NetworkModule_ProvideGiftApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideGiftApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGiftApiServiceFactory(retrofitProvider);
  }

  public static GiftApiService provideGiftApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGiftApiService(retrofit));
  }
}
