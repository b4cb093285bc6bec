/*
 * Supplies a PromotionApiService by giving the Retrofit object from retrofitProvider to
 * NetworkModule.providePromotionApiService. Each get() resolves Retrofit and calls the module
 * again, because nothing is cached here; the Singleton scope metadata tells the component to keep
 * one instance. If the module returns null, checkNotNullFromProvides throws a
 * NullPointerException, so consumers never receive null.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.PromotionApiService;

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
public final class NetworkModule_ProvidePromotionApiServiceFactory implements Factory<PromotionApiService> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public PromotionApiService get() {
    return providePromotionApiService(retrofitProvider.get());
  }

  private NetworkModule_ProvidePromotionApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvidePromotionApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePromotionApiServiceFactory(retrofitProvider);
  }

  public static PromotionApiService providePromotionApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePromotionApiService(retrofit));
  }
}
