/*
 * Factory for UserAttributeManager. It stores four providers: the application Context, the
 * AttributeCollector, the ObservabilityContextStore and the SlsTree. On get it resolves each in
 * that order and forwards them through the static helper to
 * LoggerModule.provideUserAttributeManager. Because the SlsTree and the collector are singletons,
 * the manager ends up sharing the collector instance that SlsTree also holds. The
 * ApplicationContext qualifier recorded in QualifierMetadata ties the Context to Hilt's
 * application-context binding rather than to any other Context.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.UserAttributeManager;
import unnamed.AttributeCollector;
import unnamed.ObservabilityContextStore;
import unnamed.SlsTree;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LoggerModule_ProvideUserAttributeManagerFactory implements Factory<UserAttributeManager> {
  private final Provider<Context> contextProvider;

  /**
   * Bound from the unqualified AttributeCollector; the parameter is named clientLogContextStore in
   * the module.
   */
  private final Provider<AttributeCollector> clientLogContextStoreProvider;

  private final Provider<ObservabilityContextStore> observabilityContextStoreProvider;

  private final Provider<SlsTree> slsTreeProvider;

  private LoggerModule_ProvideUserAttributeManagerFactory(Provider<Context> contextProvider,
      Provider<AttributeCollector> clientLogContextStoreProvider,
      Provider<ObservabilityContextStore> observabilityContextStoreProvider,
      Provider<SlsTree> slsTreeProvider) {
    this.contextProvider = contextProvider;
    this.clientLogContextStoreProvider = clientLogContextStoreProvider;
    this.observabilityContextStoreProvider = observabilityContextStoreProvider;
    this.slsTreeProvider = slsTreeProvider;
  }

  @Override
  public UserAttributeManager get() {
    // The four providers are resolved left to right. Resolving slsTreeProvider last can trigger
    // the whole SlsTree chain if it is not yet built.
    return provideUserAttributeManager(contextProvider.get(), clientLogContextStoreProvider.get(), observabilityContextStoreProvider.get(), slsTreeProvider.get());
  }

  public static LoggerModule_ProvideUserAttributeManagerFactory create(
      Provider<Context> contextProvider, Provider<AttributeCollector> clientLogContextStoreProvider,
      Provider<ObservabilityContextStore> observabilityContextStoreProvider,
      Provider<SlsTree> slsTreeProvider) {
    return new LoggerModule_ProvideUserAttributeManagerFactory(contextProvider, clientLogContextStoreProvider, observabilityContextStoreProvider, slsTreeProvider);
  }

  public static UserAttributeManager provideUserAttributeManager(Context context,
      AttributeCollector clientLogContextStore,
      ObservabilityContextStore observabilityContextStore, SlsTree slsTree) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideUserAttributeManager(context, clientLogContextStore, observabilityContextStore, slsTree));
  }
}
