/*
 * Factory for the @Named("analyticsSlsTransport") binding. create stores three providers, and each
 * get pulls a token service, a producer factory and a spec from them, then forwards them through
 * the static helper to LoggerModule.provideAnalyticsSlsTransport. The factory caches nothing
 * itself; a single shared transport depends on the component applying the Singleton scope recorded
 * in ScopeMetadata.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.service.STSTokenService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ClientLogSpec;
import unnamed.SlsTransport;
import unnamed.LogProducerFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LoggerModule_ProvideAnalyticsSlsTransportFactory implements Factory<SlsTransport> {
  private final Provider<STSTokenService> stsTokenServiceProvider;

  private final Provider<LogProducerFactory> clientFactoryProvider;

  /**
   * Must supply the analytics-qualified spec. The factory cannot tell which ClientLogSpec it
   * receives.
   */
  private final Provider<ClientLogSpec> specProvider;

  private LoggerModule_ProvideAnalyticsSlsTransportFactory(
      Provider<STSTokenService> stsTokenServiceProvider,
      Provider<LogProducerFactory> clientFactoryProvider, Provider<ClientLogSpec> specProvider) {
    this.stsTokenServiceProvider = stsTokenServiceProvider;
    this.clientFactoryProvider = clientFactoryProvider;
    this.specProvider = specProvider;
  }

  @Override
  public SlsTransport get() {
    return provideAnalyticsSlsTransport(stsTokenServiceProvider.get(), clientFactoryProvider.get(), specProvider.get());
  }

  public static LoggerModule_ProvideAnalyticsSlsTransportFactory create(
      Provider<STSTokenService> stsTokenServiceProvider,
      Provider<LogProducerFactory> clientFactoryProvider, Provider<ClientLogSpec> specProvider) {
    return new LoggerModule_ProvideAnalyticsSlsTransportFactory(stsTokenServiceProvider, clientFactoryProvider, specProvider);
  }

  public static SlsTransport provideAnalyticsSlsTransport(STSTokenService stsTokenService,
      LogProducerFactory clientFactory, ClientLogSpec spec) {
    // checkNotNullFromProvides throws if the module returns null, so a missing transport fails at
    // injection time rather than on first use.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideAnalyticsSlsTransport(stsTokenService, clientFactory, spec));
  }
}
