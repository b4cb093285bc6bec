/*
 * Provides a ChannelHeaderInterceptor, built by NetworkModule.INSTANCE.provideChannelInterceptor
 * from an Android Context. The Context is resolved only when get() runs, and the result is
 * null-checked.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ChannelHeaderInterceptor;

/**
 * The qualifier metadata records that the Context dependency is the Hilt ApplicationContext
 * binding, so the interceptor receives the application Context and not an Activity's.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModule_ProvideChannelInterceptorFactory implements Factory<ChannelHeaderInterceptor> {
  private final Provider<Context> contextProvider;

  private NetworkModule_ProvideChannelInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelHeaderInterceptor get() {
    return provideChannelInterceptor(contextProvider.get());
  }

  public static NetworkModule_ProvideChannelInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideChannelInterceptorFactory(contextProvider);
  }

  public static ChannelHeaderInterceptor provideChannelInterceptor(Context context) {
    // The module's interceptor is returned only if it is non-null; otherwise a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideChannelInterceptor(context));
  }
}
