/*
 * Supplies the TaskApiService. get() takes Retrofit from its provider and passes it to
 * NetworkModule.INSTANCE.provideTaskApiService through the static provideTaskApiService. The
 * factory carries that one provider and nothing else.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.TaskApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideTaskApiServiceFactory implements Factory<TaskApiService> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public TaskApiService get() {
    return provideTaskApiService(retrofitProvider.get());
  }

  private NetworkModule_ProvideTaskApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Only stores the provider; Retrofit is not requested until the first get() call.
   */
  public static NetworkModule_ProvideTaskApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTaskApiServiceFactory(retrofitProvider);
  }

  public static TaskApiService provideTaskApiService(Retrofit retrofit) {
    // The module's result must be non-null, or this line throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTaskApiService(retrofit));
  }
}
