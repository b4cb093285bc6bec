/*
 * Wraps NetworkModule.INSTANCE.provideAttributionInterceptor so the graph can obtain an
 * AttributionInterceptor built from an AttributionHeaders instance. The headers provider stays
 * unresolved until get(), which fetches it, passes it to the module and rejects a null result.
 */
package com.velvitix.pokerrecorder.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.AttributionHeaders;
import unnamed.AttributionInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAttributionInterceptorFactory implements Factory<AttributionInterceptor> {
  private final Provider<AttributionHeaders> attributionHeaderStoreProvider;

  private NetworkModule_ProvideAttributionInterceptorFactory(
      Provider<AttributionHeaders> attributionHeaderStoreProvider) {
    this.attributionHeaderStoreProvider = attributionHeaderStoreProvider;
  }

  @Override
  public AttributionInterceptor get() {
    // A failure while obtaining AttributionHeaders propagates out of this call; nothing is caught
    // or retried.
    return provideAttributionInterceptor(attributionHeaderStoreProvider.get());
  }

  public static NetworkModule_ProvideAttributionInterceptorFactory create(
      Provider<AttributionHeaders> attributionHeaderStoreProvider) {
    return new NetworkModule_ProvideAttributionInterceptorFactory(attributionHeaderStoreProvider);
  }

  /**
   * This method can be used without a factory when an AttributionHeaders instance is already at
   * hand; the result still goes through the null check.
   */
  public static AttributionInterceptor provideAttributionInterceptor(
      AttributionHeaders attributionHeaderStore) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAttributionInterceptor(attributionHeaderStore));
  }
}
