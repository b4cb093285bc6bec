/*
 * Factory for the @Named("clientLogSlsTransport") binding. It keeps providers for the token
 * service, producer factory and spec, and on each get pulls fresh values from them and forwards
 * them through the static helper to LoggerModule.provideClientLogSlsTransport. The factory caches
 * nothing, so a single shared transport relies on the component honouring the Singleton scope.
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
public final class LoggerModule_ProvideClientLogSlsTransportFactory implements Factory<SlsTransport> {
  private final Provider<STSTokenService> stsTokenServiceProvider;

  private final Provider<LogProducerFactory> clientFactoryProvider;

  /**
   * Expected to be the provider for the clientLogSpec-qualified spec. The analytics spec has the
   * same type, so only the component's wiring keeps the two apart.
   */
  private final Provider<ClientLogSpec> specProvider;

  private LoggerModule_ProvideClientLogSlsTransportFactory(
      Provider<STSTokenService> stsTokenServiceProvider,
      Provider<LogProducerFactory> clientFactoryProvider, Provider<ClientLogSpec> specProvider) {
    this.stsTokenServiceProvider = stsTokenServiceProvider;
    this.clientFactoryProvider = clientFactoryProvider;
    this.specProvider = specProvider;
  }

  @Override
  public SlsTransport get() {
    return provideClientLogSlsTransport(stsTokenServiceProvider.get(), clientFactoryProvider.get(), specProvider.get());
  }

  public static LoggerModule_ProvideClientLogSlsTransportFactory create(
      Provider<STSTokenService> stsTokenServiceProvider,
      Provider<LogProducerFactory> clientFactoryProvider, Provider<ClientLogSpec> specProvider) {
    return new LoggerModule_ProvideClientLogSlsTransportFactory(stsTokenServiceProvider, clientFactoryProvider, specProvider);
  }

  public static SlsTransport provideClientLogSlsTransport(STSTokenService stsTokenService,
      LogProducerFactory clientFactory, ClientLogSpec spec) {
    // checkNotNullFromProvides rejects a null return from the module with an exception at
    // injection time.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideClientLogSlsTransport(stsTokenService, clientFactory, spec));
  }
}
