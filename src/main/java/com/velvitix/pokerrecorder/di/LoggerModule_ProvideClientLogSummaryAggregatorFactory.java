/*
 * Factory for the unqualified SignalCounter binding, so QualifierMetadata is empty. It has no
 * dependencies: create returns the instance held in InstanceHolder, and each get calls the module,
 * which builds a new SignalCounter with its own IntervalTracker. Reuse comes only from the
 * component's Singleton scope.
 */
package com.velvitix.pokerrecorder.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SignalCounter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoggerModule_ProvideClientLogSummaryAggregatorFactory implements Factory<SignalCounter> {
  @Override
  public SignalCounter get() {
    return provideClientLogSummaryAggregator();
  }

  public static LoggerModule_ProvideClientLogSummaryAggregatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignalCounter provideClientLogSummaryAggregator() {
    // A null result from the module throws here.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideClientLogSummaryAggregator());
  }

  public static final class InstanceHolder {
    static final LoggerModule_ProvideClientLogSummaryAggregatorFactory INSTANCE = new LoggerModule_ProvideClientLogSummaryAggregatorFactory();

    private InstanceHolder() {}
  }
}
