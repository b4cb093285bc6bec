/*
 * Supplies the OkHttpClient by collecting eight providers, seven interceptor types plus a
 * CertificatePinningManager, and handing their results to NetworkModule.provideOkHttpClient. The
 * component calls create() once with all eight providers, and the constructor only stores them.
 * Each get() resolves them left to right in declared order and passes the results positionally.
 * Every parameter has a distinct type, so the positional wiring cannot swap two of them without
 * failing to compile. How the interceptors are attached, and in what order, is decided inside the
 * module method, not here. A null client throws a NullPointerException, and single-instance
 * caching follows the Singleton scope metadata in the component.
 */
package com.velvitix.pokerrecorder.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import unnamed.AttributionInterceptor;
import unnamed.HeaderInjectorInterceptor;
import unnamed.AuthInterceptor;
import unnamed.ChannelHeaderInterceptor;
import unnamed.LoggingInterceptor;
import unnamed.RuntimeBaseUrlInterceptor;
import unnamed.CertificatePinningManager;
import unnamed.TraceInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * First provider resolved on each get(); its result is the module method's first argument.
   */
  private final Provider<RuntimeBaseUrlInterceptor> runtimeBaseUrlInterceptorProvider;

  private final Provider<TraceInterceptor> clientTraceInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  private final Provider<ChannelHeaderInterceptor> channelInterceptorProvider;

  private final Provider<AttributionInterceptor> attributionInterceptorProvider;

  private final Provider<HeaderInjectorInterceptor> solarInterceptorProvider;

  /**
   * The pinning manager is passed as the last argument alongside the interceptors; how it is
   * applied is up to provideOkHttpClient.
   */
  private final Provider<CertificatePinningManager> certificatePinningManagerProvider;

  @Override
  public OkHttpClient get() {
    // All eight providers are called before the module method runs, in argument order. If one
    // throws, the later ones are not resolved and no client is returned.
    return provideOkHttpClient(runtimeBaseUrlInterceptorProvider.get(), clientTraceInterceptorProvider.get(), authInterceptorProvider.get(), loggingInterceptorProvider.get(), channelInterceptorProvider.get(), attributionInterceptorProvider.get(), solarInterceptorProvider.get(), certificatePinningManagerProvider.get());
  }

  private NetworkModule_ProvideOkHttpClientFactory(
      Provider<RuntimeBaseUrlInterceptor> runtimeBaseUrlInterceptorProvider,
      Provider<TraceInterceptor> clientTraceInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider,
      Provider<ChannelHeaderInterceptor> channelInterceptorProvider,
      Provider<AttributionInterceptor> attributionInterceptorProvider,
      Provider<HeaderInjectorInterceptor> solarInterceptorProvider,
      Provider<CertificatePinningManager> certificatePinningManagerProvider) {
    this.runtimeBaseUrlInterceptorProvider = runtimeBaseUrlInterceptorProvider;
    this.clientTraceInterceptorProvider = clientTraceInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.channelInterceptorProvider = channelInterceptorProvider;
    this.attributionInterceptorProvider = attributionInterceptorProvider;
    this.solarInterceptorProvider = solarInterceptorProvider;
    this.certificatePinningManagerProvider = certificatePinningManagerProvider;
  }

  /**
   * Only stores the providers, so none of the interceptors or the pinning manager is created until
   * get() is called.
   */
  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<RuntimeBaseUrlInterceptor> runtimeBaseUrlInterceptorProvider,
      Provider<TraceInterceptor> clientTraceInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider,
      Provider<ChannelHeaderInterceptor> channelInterceptorProvider,
      Provider<AttributionInterceptor> attributionInterceptorProvider,
      Provider<HeaderInjectorInterceptor> solarInterceptorProvider,
      Provider<CertificatePinningManager> certificatePinningManagerProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(runtimeBaseUrlInterceptorProvider, clientTraceInterceptorProvider, authInterceptorProvider, loggingInterceptorProvider, channelInterceptorProvider, attributionInterceptorProvider, solarInterceptorProvider, certificatePinningManagerProvider);
  }

  /**
   * Static path for callers that already hold the eight objects. It adds only the null check
   * around the module call and does no caching.
   */
  public static OkHttpClient provideOkHttpClient(
      RuntimeBaseUrlInterceptor runtimeBaseUrlInterceptor,
      TraceInterceptor clientTraceInterceptor, AuthInterceptor authInterceptor,
      LoggingInterceptor loggingInterceptor, ChannelHeaderInterceptor channelInterceptor,
      AttributionInterceptor attributionInterceptor,
      HeaderInjectorInterceptor solarInterceptor,
      CertificatePinningManager certificatePinningManager) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(runtimeBaseUrlInterceptor, clientTraceInterceptor, authInterceptor, loggingInterceptor, channelInterceptor, attributionInterceptor, solarInterceptor, certificatePinningManager));
  }
}
