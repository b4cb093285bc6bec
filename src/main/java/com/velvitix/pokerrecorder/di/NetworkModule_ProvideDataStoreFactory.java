/*
 * Supplies the Preferences DataStore that the auth interceptor, auth repository and ApiClient
 * factories depend on. It builds the store from the application Context through
 * NetworkModule.INSTANCE.provideDataStore.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

/**
 * The singleton scope and the ApplicationContext qualifier are recorded here. The factory creates
 * no cached instance, so sharing one store across those consumers relies on the surrounding
 * scoping.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  private NetworkModule_ProvideDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideDataStore(contextProvider.get());
  }

  public static NetworkModule_ProvideDataStoreFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideDataStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> provideDataStore(Context context) {
    // A null store from the module throws here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDataStore(context));
  }
}
