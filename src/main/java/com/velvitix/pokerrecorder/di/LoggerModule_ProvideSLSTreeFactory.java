/*
 * Factory for the unqualified SlsTree binding. It holds providers for the attribute collector, the
 * router and the client-log transport. get resolves all three in that order and passes them to
 * LoggerModule.provideSLSTree. Resolving the transport builds, in turn, the client-log spec, the
 * DefaultSlsTransport and the LogEventReporter wrapper. The factory caches nothing itself.
 */
package com.velvitix.pokerrecorder.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.AttributeCollector;
import unnamed.LogEventRouter;
import unnamed.ClientLogTransport;
import unnamed.SlsTree;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoggerModule_ProvideSLSTreeFactory implements Factory<SlsTree> {
  /**
   * Supplies the same AttributeCollector type that UserAttributeManager receives, so under
   * Singleton scope both share one collector.
   */
  private final Provider<AttributeCollector> contextStoreProvider;

  private final Provider<LogEventRouter> routerProvider;

  private final Provider<ClientLogTransport> clientLogTransportProvider;

  private LoggerModule_ProvideSLSTreeFactory(Provider<AttributeCollector> contextStoreProvider,
      Provider<LogEventRouter> routerProvider,
      Provider<ClientLogTransport> clientLogTransportProvider) {
    this.contextStoreProvider = contextStoreProvider;
    this.routerProvider = routerProvider;
    this.clientLogTransportProvider = clientLogTransportProvider;
  }

  @Override
  public SlsTree get() {
    // The arguments are evaluated left to right, so the collector is resolved before the router,
    // and the router before the transport chain.
    return provideSLSTree(contextStoreProvider.get(), routerProvider.get(), clientLogTransportProvider.get());
  }

  public static LoggerModule_ProvideSLSTreeFactory create(
      Provider<AttributeCollector> contextStoreProvider, Provider<LogEventRouter> routerProvider,
      Provider<ClientLogTransport> clientLogTransportProvider) {
    return new LoggerModule_ProvideSLSTreeFactory(contextStoreProvider, routerProvider, clientLogTransportProvider);
  }

  public static SlsTree provideSLSTree(AttributeCollector contextStore, LogEventRouter router,
      ClientLogTransport clientLogTransport) {
    // A null SlsTree from the module throws here.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideSLSTree(contextStore, router, clientLogTransport));
  }
}
