/*
 * Stateless factory for the analytics ClientLogSpec. create always returns the single instance
 * held in InstanceHolder, and the JVM builds that instance when the holder class is first loaded.
 * Each get builds a new spec through the module; keeping only one is left to the scoped component.
 */
package com.velvitix.pokerrecorder.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ClientLogSpec;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LoggerModule_ProvideAnalyticsSpecFactory implements Factory<ClientLogSpec> {
  @Override
  public ClientLogSpec get() {
    return provideAnalyticsSpec();
  }

  public static LoggerModule_ProvideAnalyticsSpecFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientLogSpec provideAnalyticsSpec() {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideAnalyticsSpec());
  }

  public static final class InstanceHolder {
    static final LoggerModule_ProvideAnalyticsSpecFactory INSTANCE = new LoggerModule_ProvideAnalyticsSpecFactory();

    private InstanceHolder() {}
  }
}
