/*
 * Produces SubscriptionService. get() pulls the Context from its provider at call time and routes
 * it through the static provideSubscriptionService, which calls SubscriptionModule.INSTANCE.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import com.velvitix.pokerrecorder.service.SubscriptionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SubscriptionModule_ProvideSubscriptionServiceFactory implements Factory<SubscriptionService> {
  /**
   * Held as a provider, so the Context is not fetched until get() runs. Only create() can set it.
   */
  private final Provider<Context> contextProvider;

  private SubscriptionModule_ProvideSubscriptionServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionService get() {
    // Each call goes to the module again. Any single shared instance comes from getInstance and
    // the recorded Singleton scope, not from this class.
    return provideSubscriptionService(contextProvider.get());
  }

  public static SubscriptionModule_ProvideSubscriptionServiceFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_ProvideSubscriptionServiceFactory(contextProvider);
  }

  public static SubscriptionService provideSubscriptionService(Context context) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.INSTANCE.provideSubscriptionService(context));
  }
}
