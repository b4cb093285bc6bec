/*
 * Supplies an AnalyticsApiService to the dependency graph by asking NetworkModule.INSTANCE to
 * build it from a Retrofit instance. The Retrofit provider is stored at creation and read only
 * inside get(), so each get() first resolves Retrofit and then asks the module for the service.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.AnalyticsApiService;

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
public final class NetworkModule_ProvideAnalyticsApiServiceFactory implements Factory<AnalyticsApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAnalyticsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsApiService get() {
    return provideAnalyticsApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAnalyticsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAnalyticsApiServiceFactory(retrofitProvider);
  }

  public static AnalyticsApiService provideAnalyticsApiService(Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than letting null into the graph.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAnalyticsApiService(retrofit));
  }
}
