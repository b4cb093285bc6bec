/*
 * Stateless factory for the client-log ClientLogSpec. create hands out the one instance held in
 * InstanceHolder, which is built when that holder class loads. Each get asks the module for a new
 * spec; the component's Singleton scope is what keeps only one.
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
public final class LoggerModule_ProvideClientLogSpecFactory implements Factory<ClientLogSpec> {
  @Override
  public ClientLogSpec get() {
    return provideClientLogSpec();
  }

  public static LoggerModule_ProvideClientLogSpecFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientLogSpec provideClientLogSpec() {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideClientLogSpec());
  }

  public static final class InstanceHolder {
    static final LoggerModule_ProvideClientLogSpecFactory INSTANCE = new LoggerModule_ProvideClientLogSpecFactory();

    private InstanceHolder() {}
  }
}
