/*
 * Creates the HeaderInjectorInterceptor from a SolarHeaderStore. get() asks the store provider for
 * an instance and hands it to NetworkModule.INSTANCE.provideSolarInterceptor through the static
 * provideSolarInterceptor. The factory holds only that one provider and keeps no interceptor
 * between calls.
 */
package com.velvitix.pokerrecorder.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SolarHeaderStore;
import unnamed.HeaderInjectorInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSolarInterceptorFactory implements Factory<HeaderInjectorInterceptor> {
  /**
   * Each get() call reads this provider once, and the store it returns goes straight to the module
   * method.
   */
  private final Provider<SolarHeaderStore> solarHeaderStoreProvider;

  @Override
  public HeaderInjectorInterceptor get() {
    return provideSolarInterceptor(solarHeaderStoreProvider.get());
  }

  private NetworkModule_ProvideSolarInterceptorFactory(
      Provider<SolarHeaderStore> solarHeaderStoreProvider) {
    this.solarHeaderStoreProvider = solarHeaderStoreProvider;
  }

  public static NetworkModule_ProvideSolarInterceptorFactory create(
      Provider<SolarHeaderStore> solarHeaderStoreProvider) {
    return new NetworkModule_ProvideSolarInterceptorFactory(solarHeaderStoreProvider);
  }

  public static HeaderInjectorInterceptor provideSolarInterceptor(
      SolarHeaderStore solarHeaderStore) {
    // If the module returns a null interceptor, this line throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSolarInterceptor(solarHeaderStore));
  }
}
