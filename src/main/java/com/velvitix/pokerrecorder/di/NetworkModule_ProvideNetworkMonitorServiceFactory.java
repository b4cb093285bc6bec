/*
 * Supplies a NetworkMonitorService by passing a Context to
 * NetworkModule.provideNetworkMonitorService. The qualifier metadata records that the Context is
 * the binding qualified as the application context, so the component wires in that one. Each get()
 * resolves the context, calls the module method, and throws a NullPointerException if it returns
 * null. Keeping a single service under the Singleton scope is left to the component.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import com.velvitix.pokerrecorder.service.NetworkMonitorService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModule_ProvideNetworkMonitorServiceFactory implements Factory<NetworkMonitorService> {
  /**
   * Must be bound to the application-context qualified Context.
   */
  private final Provider<Context> contextProvider;

  @Override
  public NetworkMonitorService get() {
    return provideNetworkMonitorService(contextProvider.get());
  }

  private NetworkModule_ProvideNetworkMonitorServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_ProvideNetworkMonitorServiceFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideNetworkMonitorServiceFactory(contextProvider);
  }

  public static NetworkMonitorService provideNetworkMonitorService(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkMonitorService(context));
  }
}
