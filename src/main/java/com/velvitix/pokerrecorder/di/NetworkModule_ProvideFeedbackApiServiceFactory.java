/*
 * Provides a FeedbackApiService by passing a Retrofit instance, resolved in get(), to
 * NetworkModule.INSTANCE.provideFeedbackApiService and null-checking what comes back.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.FeedbackApiService;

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
public final class NetworkModule_ProvideFeedbackApiServiceFactory implements Factory<FeedbackApiService> {
  /**
   * The analytics, auth, config and feedback API factories all take Retrofit through their own
   * Provider field like this one.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideFeedbackApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackApiService get() {
    return provideFeedbackApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFeedbackApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFeedbackApiServiceFactory(retrofitProvider);
  }

  public static FeedbackApiService provideFeedbackApiService(Retrofit retrofit) {
    // A NullPointerException from this check means the module returned null. A failure to obtain
    // Retrofit would surface earlier, in get().
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFeedbackApiService(retrofit));
  }
}
