/*
 * Supplies AuthRepository2 by combining the AuthApiService, an AuthRepository and the Preferences
 * DataStore through NetworkModule.INSTANCE.provideAuthRepository. The three providers are captured
 * in create() and read only in get(), in that same order. The module's result is rejected if it is
 * null.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.AuthApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.AuthRepository;
import unnamed.AuthRepository2;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository2> {
  private final Provider<AuthApiService> authApiServiceProvider;

  /**
   * AuthRepository is a different type from the AuthRepository2 this factory produces, so this
   * binding depends on it and not on itself.
   */
  private final Provider<AuthRepository> networkServiceProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private NetworkModule_ProvideAuthRepositoryFactory(Provider<AuthApiService> authApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AuthRepository2 get() {
    // The first provider to throw ends the call; the later providers are not requested and the
    // module method is never reached.
    return provideAuthRepository(authApiServiceProvider.get(), networkServiceProvider.get(), dataStoreProvider.get());
  }

  public static NetworkModule_ProvideAuthRepositoryFactory create(
      Provider<AuthApiService> authApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new NetworkModule_ProvideAuthRepositoryFactory(authApiServiceProvider, networkServiceProvider, dataStoreProvider);
  }

  /**
   * The AuthRepository and DataStore arrive as networkService and taskRunner and are passed
   * positionally to the module without change.
   */
  public static AuthRepository2 provideAuthRepository(AuthApiService authApiService,
      AuthRepository networkService, DataStore<Preferences> taskRunner) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthRepository(authApiService, networkService, taskRunner));
  }
}
