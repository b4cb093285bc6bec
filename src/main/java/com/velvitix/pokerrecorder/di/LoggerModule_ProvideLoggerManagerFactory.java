/*
 * Factory for the LoggerManager binding. get first resolves the stored SlsTree provider and then
 * calls the module through the static helper, so building a LoggerManager also builds the SlsTree
 * and everything it depends on. Singleton reuse is left to the component.
 */
package com.velvitix.pokerrecorder.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.LoggerManager;
import unnamed.SlsTree;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoggerModule_ProvideLoggerManagerFactory implements Factory<LoggerManager> {
  private final Provider<SlsTree> slsTreeProvider;

  private LoggerModule_ProvideLoggerManagerFactory(Provider<SlsTree> slsTreeProvider) {
    this.slsTreeProvider = slsTreeProvider;
  }

  @Override
  public LoggerManager get() {
    // slsTreeProvider.get() runs before the module call, which forces the SlsTree to be built even
    // though the module does not pass it on.
    return provideLoggerManager(slsTreeProvider.get());
  }

  public static LoggerModule_ProvideLoggerManagerFactory create(Provider<SlsTree> slsTreeProvider) {
    return new LoggerModule_ProvideLoggerManagerFactory(slsTreeProvider);
  }

  public static LoggerManager provideLoggerManager(SlsTree slsTree) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideLoggerManager(slsTree));
  }
}
