/*
 * Creates the UserRepository from a UserApiService and an AuthRepository. get() reads the service
 * provider, then the AuthRepository provider, and passes both to the static provideUserRepository.
 * That method calls NetworkModule.INSTANCE and throws rather than return a null result.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.UserApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.UserRepository;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<UserApiService> userApiServiceProvider;

  /**
   * Supplies the AuthRepository that the module receives as its second argument.
   */
  private final Provider<AuthRepository> networkServiceProvider;

  @Override
  public UserRepository get() {
    return provideUserRepository(userApiServiceProvider.get(), networkServiceProvider.get());
  }

  private NetworkModule_ProvideUserRepositoryFactory(
      Provider<UserApiService> userApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.userApiServiceProvider = userApiServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  /**
   * Leaves the providers unread, so neither dependency is built until get() is called, and each
   * later get() reads them again.
   */
  public static NetworkModule_ProvideUserRepositoryFactory create(
      Provider<UserApiService> userApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvideUserRepositoryFactory(userApiServiceProvider, networkServiceProvider);
  }

  public static UserRepository provideUserRepository(UserApiService userApiService,
      AuthRepository authRepository) {
    // The null check applies to direct static calls as well, not just to calls through get().
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserRepository(userApiService, authRepository));
  }
}
