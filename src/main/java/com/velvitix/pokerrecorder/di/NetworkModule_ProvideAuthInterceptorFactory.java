/*
 * Builds the AuthInterceptor from three dependencies: the Preferences DataStore, the
 * DeviceIdManager and the DeviceInfoProvider. The providers are stored unresolved. get() resolves
 * them in that order and passes them to NetworkModule.INSTANCE.provideAuthInterceptor, whose
 * result must be non-null.
 */
package com.velvitix.pokerrecorder.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.AuthInterceptor;
import unnamed.DeviceIdManager;
import unnamed.DeviceInfoProvider;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<DeviceIdManager> deviceIdManagerProvider;

  /**
   * This field holds a DeviceInfoProvider, and its value goes unchanged into the module's third
   * argument.
   */
  private final Provider<DeviceInfoProvider> deviceInfoManagerProvider;

  private NetworkModule_ProvideAuthInterceptorFactory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<DeviceIdManager> deviceIdManagerProvider,
      Provider<DeviceInfoProvider> deviceInfoManagerProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.deviceIdManagerProvider = deviceIdManagerProvider;
    this.deviceInfoManagerProvider = deviceInfoManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Because the DataStore is resolved first, a failure to create it stops the call before the
    // device ID and device info dependencies are requested.
    return provideAuthInterceptor(dataStoreProvider.get(), deviceIdManagerProvider.get(), deviceInfoManagerProvider.get());
  }

  public static NetworkModule_ProvideAuthInterceptorFactory create(
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<DeviceIdManager> deviceIdManagerProvider,
      Provider<DeviceInfoProvider> deviceInfoManagerProvider) {
    return new NetworkModule_ProvideAuthInterceptorFactory(dataStoreProvider, deviceIdManagerProvider, deviceInfoManagerProvider);
  }

  /**
   * This method takes instances that are already built, so it can be called directly without
   * providers. The DataStore parameter is named taskRunner, and the argument order follows the
   * module method's order of DataStore, DeviceIdManager, DeviceInfoProvider.
   */
  public static AuthInterceptor provideAuthInterceptor(DataStore<Preferences> taskRunner,
      DeviceIdManager deviceIdManager, DeviceInfoProvider deviceInfoManager) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthInterceptor(taskRunner, deviceIdManager, deviceInfoManager));
  }
}
