/*
 * Factory that turns the client-log SlsTransport into a ClientLogTransport. get pulls the
 * transport from the stored provider and passes it through the static helper to
 * LoggerModule.provideClientLogTransport, which wraps it in a LogEventReporter. The
 * QualifierMetadata records @Named because the transport dependency is the clientLogSlsTransport
 * binding.
 */
package com.velvitix.pokerrecorder.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SlsTransport;
import unnamed.ClientLogTransport;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LoggerModule_ProvideClientLogTransportFactory implements Factory<ClientLogTransport> {
  private final Provider<SlsTransport> transportProvider;

  private LoggerModule_ProvideClientLogTransportFactory(Provider<SlsTransport> transportProvider) {
    this.transportProvider = transportProvider;
  }

  @Override
  public ClientLogTransport get() {
    // Every call to get produces a new wrapper unless the component caches it under the Singleton
    // scope.
    return provideClientLogTransport(transportProvider.get());
  }

  public static LoggerModule_ProvideClientLogTransportFactory create(
      Provider<SlsTransport> transportProvider) {
    return new LoggerModule_ProvideClientLogTransportFactory(transportProvider);
  }

  public static ClientLogTransport provideClientLogTransport(SlsTransport transport) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideClientLogTransport(transport));
  }
}
