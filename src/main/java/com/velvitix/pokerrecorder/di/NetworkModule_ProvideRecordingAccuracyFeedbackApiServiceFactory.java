/*
 * Supplies a RecordingAccuracyFeedbackApiService by passing the Retrofit instance from
 * retrofitProvider to NetworkModule.provideRecordingAccuracyFeedbackApiService. Each get()
 * resolves Retrofit and calls the module again, since this factory holds no instance; the
 * component caches the service according to the Singleton scope metadata. A null return throws a
 * NullPointerException from checkNotNullFromProvides.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.RecordingAccuracyFeedbackApiService;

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
public final class NetworkModule_ProvideRecordingAccuracyFeedbackApiServiceFactory implements Factory<RecordingAccuracyFeedbackApiService> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public RecordingAccuracyFeedbackApiService get() {
    return provideRecordingAccuracyFeedbackApiService(retrofitProvider.get());
  }

  private NetworkModule_ProvideRecordingAccuracyFeedbackApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideRecordingAccuracyFeedbackApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRecordingAccuracyFeedbackApiServiceFactory(retrofitProvider);
  }

  /**
   * Static entry point for callers that already have a Retrofit. It performs the same null-checked
   * module call as get(), without any caching.
   */
  public static RecordingAccuracyFeedbackApiService provideRecordingAccuracyFeedbackApiService(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRecordingAccuracyFeedbackApiService(retrofit));
  }
}
