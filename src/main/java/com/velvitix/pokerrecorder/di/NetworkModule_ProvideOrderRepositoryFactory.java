/*
 * Supplies the OrderDataSource binding through NetworkModule.provideOrderRepository, built from an
 * OrderApiService and an AuthRepository. create() just records both providers. Each get() resolves
 * the API service, then the AuthRepository, and hands them to the static provideOrderRepository.
 * That method throws a NullPointerException if the module returns null. This factory calls the
 * module on every get(), so one shared data source relies on the component applying the Singleton
 * scope metadata.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.OrderApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.OrderDataSource;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOrderRepositoryFactory implements Factory<OrderDataSource> {
  private final Provider<OrderApiService> orderApiServiceProvider;

  /**
   * Provides the AuthRepository passed as the module method's second argument; it is resolved
   * after orderApiServiceProvider.
   */
  private final Provider<AuthRepository> networkServiceProvider;

  @Override
  public OrderDataSource get() {
    return provideOrderRepository(orderApiServiceProvider.get(), networkServiceProvider.get());
  }

  private NetworkModule_ProvideOrderRepositoryFactory(
      Provider<OrderApiService> orderApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static NetworkModule_ProvideOrderRepositoryFactory create(
      Provider<OrderApiService> orderApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvideOrderRepositoryFactory(orderApiServiceProvider, networkServiceProvider);
  }

  public static OrderDataSource provideOrderRepository(OrderApiService orderApiService,
      AuthRepository networkService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOrderRepository(orderApiService, networkService));
  }
}
