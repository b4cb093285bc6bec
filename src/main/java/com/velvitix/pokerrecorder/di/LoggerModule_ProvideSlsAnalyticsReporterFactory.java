/*
 * Factory exposing SlsEventReporter as SlsAnalyticsReporter. get pulls the implementation from the
 * stored provider and passes it through LoggerModule, which returns the same object. The result is
 * therefore whatever instance the SlsEventReporter binding yields. Its QualifierMetadata is empty
 * because neither side is qualified.
 */
package com.velvitix.pokerrecorder.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SlsAnalyticsReporter;
import unnamed.SlsEventReporter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoggerModule_ProvideSlsAnalyticsReporterFactory implements Factory<SlsAnalyticsReporter> {
  private final Provider<SlsEventReporter> implProvider;

  private LoggerModule_ProvideSlsAnalyticsReporterFactory(
      Provider<SlsEventReporter> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public SlsAnalyticsReporter get() {
    // Delegates through the static helper, so the null check applies on this path too.
    return provideSlsAnalyticsReporter(implProvider.get());
  }

  public static LoggerModule_ProvideSlsAnalyticsReporterFactory create(
      Provider<SlsEventReporter> implProvider) {
    return new LoggerModule_ProvideSlsAnalyticsReporterFactory(implProvider);
  }

  public static SlsAnalyticsReporter provideSlsAnalyticsReporter(SlsEventReporter impl) {
    // Throws if the module hands back null, which here can only happen if the injected
    // implementation is null.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideSlsAnalyticsReporter(impl));
  }
}
