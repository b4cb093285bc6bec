/*
 * Produces the UserApiService. Whenever get() runs, it fetches Retrofit from its provider and
 * passes it through the static provideUserApiService to NetworkModule.INSTANCE. The factory stores
 * only the Retrofit provider and does not keep the service it returns.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.UserApiService;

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
public final class NetworkModule_ProvideUserApiServiceFactory implements Factory<UserApiService> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public UserApiService get() {
    return provideUserApiService(retrofitProvider.get());
  }

  private NetworkModule_ProvideUserApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Wraps the provider without reading it; Retrofit is requested later, inside get().
   */
  public static NetworkModule_ProvideUserApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserApiServiceFactory(retrofitProvider);
  }

  public static UserApiService provideUserApiService(Retrofit retrofit) {
    // Throws if the module yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserApiService(retrofit));
  }
}
