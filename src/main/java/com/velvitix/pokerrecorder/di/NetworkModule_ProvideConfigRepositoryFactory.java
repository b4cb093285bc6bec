/*
 * Builds the ConfigRepository from a ConfigApiService and an AuthRepository via
 * NetworkModule.INSTANCE.provideConfigRepository. Both providers are held until get(), which
 * resolves the service first and the AuthRepository second. The module's result must be non-null.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.ConfigApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ConfigRepository;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final Provider<ConfigApiService> configApiServiceProvider;

  /**
   * The analytics repository, auth repository and ApiClient factories take the same
   * Provider<AuthRepository> dependency.
   */
  private final Provider<AuthRepository> networkServiceProvider;

  private NetworkModule_ProvideConfigRepositoryFactory(
      Provider<ConfigApiService> configApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.configApiServiceProvider = configApiServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideConfigRepository(configApiServiceProvider.get(), networkServiceProvider.get());
  }

  public static NetworkModule_ProvideConfigRepositoryFactory create(
      Provider<ConfigApiService> configApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvideConfigRepositoryFactory(configApiServiceProvider, networkServiceProvider);
  }

  /**
   * This method can be used directly with instances that are already built. The factory keeps no
   * reference to the repository it returns, so singleton reuse depends on the caller.
   */
  public static ConfigRepository provideConfigRepository(ConfigApiService configApiService,
      AuthRepository networkService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConfigRepository(configApiService, networkService));
  }
}
