/*
 * Supplies a LoggingInterceptor from NetworkModule.provideLoggingInterceptor, which takes no
 * inputs. The factory therefore holds no providers, and create() always returns one shared factory
 * instead of allocating a new one per call.
 */
package com.velvitix.pokerrecorder.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.LoggingInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideLoggingInterceptorFactory implements Factory<LoggingInterceptor> {
  @Override
  public LoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static NetworkModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggingInterceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
  }

  /**
   * Lazy holder: the JVM creates INSTANCE the first time create() reads it, and class
   * initialization makes that one-time creation thread-safe.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {}
  }
}
