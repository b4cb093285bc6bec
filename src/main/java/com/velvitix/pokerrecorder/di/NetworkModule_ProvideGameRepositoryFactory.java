/*
 * Supplies a GameRepository built by NetworkModule.provideGameRepository from a GameApiService and
 * an AuthRepository. create() only stores the two providers, so nothing is built until get(). Each
 * get() resolves the API service and then the AuthRepository, in argument order, and passes them
 * to the static provideGameRepository. That method wraps the module call in a null check that
 * throws a NullPointerException. Single-instance behaviour comes from the component acting on the
 * Singleton scope metadata, not from this factory.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.GameApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.GameRepository;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideGameRepositoryFactory implements Factory<GameRepository> {
  private final Provider<GameApiService> gameApiServiceProvider;

  /**
   * Provider of the AuthRepository that the repository is built with; it is resolved after
   * gameApiServiceProvider.
   */
  private final Provider<AuthRepository> networkServiceProvider;

  @Override
  public GameRepository get() {
    return provideGameRepository(gameApiServiceProvider.get(), networkServiceProvider.get());
  }

  private NetworkModule_ProvideGameRepositoryFactory(
      Provider<GameApiService> gameApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.gameApiServiceProvider = gameApiServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static NetworkModule_ProvideGameRepositoryFactory create(
      Provider<GameApiService> gameApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvideGameRepositoryFactory(gameApiServiceProvider, networkServiceProvider);
  }

  public static GameRepository provideGameRepository(GameApiService gameApiService,
      AuthRepository networkService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGameRepository(gameApiService, networkService));
  }
}
