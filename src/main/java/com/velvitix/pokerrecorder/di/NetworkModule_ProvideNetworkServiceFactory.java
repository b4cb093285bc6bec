/*
 * Supplies the AuthRepository binding through NetworkModule.provideNetworkService, using a
 * Retrofit instance, a preferences DataStore and a deferred AuthManager. On each get(), Retrofit
 * and the DataStore are resolved eagerly. The AuthManager provider is wrapped instead, so it is
 * not called while the repository is being built. A null result from the module method raises a
 * NullPointerException, and caching under the Singleton scope metadata is left to the component.
 */
package com.velvitix.pokerrecorder.di;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import unnamed.AuthManager;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideNetworkServiceFactory implements Factory<AuthRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<AuthManager> authManagerProvider;

  @Override
  public AuthRepository get() {
    // DoubleCheck.lazy makes a fresh Lazy on each get(). Its first get() calls
    // authManagerProvider, and later calls return that same AuthManager, so building the
    // repository never forces an AuthManager to be created.
    return provideNetworkService(retrofitProvider.get(), dataStoreProvider.get(), DoubleCheck.lazy(authManagerProvider));
  }

  private NetworkModule_ProvideNetworkServiceFactory(Provider<Retrofit> retrofitProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<AuthManager> authManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static NetworkModule_ProvideNetworkServiceFactory create(
      Provider<Retrofit> retrofitProvider, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AuthManager> authManagerProvider) {
    return new NetworkModule_ProvideNetworkServiceFactory(retrofitProvider, dataStoreProvider, authManagerProvider);
  }

  public static AuthRepository provideNetworkService(Retrofit retrofit, DataStore<Preferences> dataStore,
      Lazy<AuthManager> authManager) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkService(retrofit, dataStore, authManager));
  }
}
