/*
 * Builds the TaskRepository from a TaskApiService and an AuthRepository. get() fetches both from
 * their providers and hands them through the static provideTaskRepository to
 * NetworkModule.INSTANCE. The static method can also be called on its own with objects that
 * already exist, and in either case a null result throws.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.TaskApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.TaskRepository;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideTaskRepositoryFactory implements Factory<TaskRepository> {
  /**
   * Left-to-right argument order means this provider is queried first on each get(), ahead of the
   * AuthRepository provider.
   */
  private final Provider<TaskApiService> taskApiServiceProvider;

  /**
   * Supplies the AuthRepository that the module receives as its second argument.
   */
  private final Provider<AuthRepository> networkServiceProvider;

  @Override
  public TaskRepository get() {
    return provideTaskRepository(taskApiServiceProvider.get(), networkServiceProvider.get());
  }

  private NetworkModule_ProvideTaskRepositoryFactory(
      Provider<TaskApiService> taskApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.taskApiServiceProvider = taskApiServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static NetworkModule_ProvideTaskRepositoryFactory create(
      Provider<TaskApiService> taskApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvideTaskRepositoryFactory(taskApiServiceProvider, networkServiceProvider);
  }

  public static TaskRepository provideTaskRepository(TaskApiService taskApiService,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTaskRepository(taskApiService, authRepository));
  }
}
