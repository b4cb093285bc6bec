/*
 * Builds the VersionRepository from a VersionApiService and an AuthRepository. get() fetches them
 * from their providers and passes them through the static provideVersionRepository to
 * NetworkModule.INSTANCE. The static method may also be called with objects that already exist. In
 * both cases a null repository from the module raises an exception instead of being returned.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.VersionApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.VersionRepository;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideVersionRepositoryFactory implements Factory<VersionRepository> {
  private final Provider<VersionApiService> versionApiServiceProvider;

  /**
   * Supplies the AuthRepository that becomes the second argument of the module call.
   */
  private final Provider<AuthRepository> networkServiceProvider;

  @Override
  public VersionRepository get() {
    // Left-to-right evaluation fetches the version service before the AuthRepository.
    return provideVersionRepository(versionApiServiceProvider.get(), networkServiceProvider.get());
  }

  private NetworkModule_ProvideVersionRepositoryFactory(
      Provider<VersionApiService> versionApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.versionApiServiceProvider = versionApiServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static NetworkModule_ProvideVersionRepositoryFactory create(
      Provider<VersionApiService> versionApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvideVersionRepositoryFactory(versionApiServiceProvider, networkServiceProvider);
  }

  public static VersionRepository provideVersionRepository(VersionApiService versionApiService,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVersionRepository(versionApiService, authRepository));
  }
}
