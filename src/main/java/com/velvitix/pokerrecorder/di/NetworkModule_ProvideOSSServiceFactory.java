/*
 * Supplies an OSSService by passing an STSTokenService and a Context to
 * NetworkModule.provideOSSService. Each get() resolves the token service first, then the Context,
 * and calls the module method with them in that order. A null return throws a
 * NullPointerException. The qualifier metadata marks the Context as the application-context
 * binding. This factory caches nothing, so a single OSSService depends on the component honouring
 * the Singleton scope metadata.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import com.velvitix.pokerrecorder.service.OSSService;
import com.velvitix.pokerrecorder.service.STSTokenService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModule_ProvideOSSServiceFactory implements Factory<OSSService> {
  private final Provider<STSTokenService> stsTokenServiceProvider;

  /**
   * Resolved after stsTokenServiceProvider on each get().
   */
  private final Provider<Context> contextProvider;

  @Override
  public OSSService get() {
    return provideOSSService(stsTokenServiceProvider.get(), contextProvider.get());
  }

  private NetworkModule_ProvideOSSServiceFactory(Provider<STSTokenService> stsTokenServiceProvider,
      Provider<Context> contextProvider) {
    this.stsTokenServiceProvider = stsTokenServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_ProvideOSSServiceFactory create(
      Provider<STSTokenService> stsTokenServiceProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOSSServiceFactory(stsTokenServiceProvider, contextProvider);
  }

  public static OSSService provideOSSService(STSTokenService stsTokenService, Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOSSService(stsTokenService, context));
  }
}
