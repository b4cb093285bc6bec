/*
 * Builds the RecordingAccuracyFeedbackRepository by pulling a RecordingAccuracyFeedbackApiService
 * and an AuthRepository from their providers and handing both to NetworkModule.INSTANCE. get() and
 * the static provideRecordingAccuracyFeedbackRepository share one path, so the static method can
 * be called directly when both arguments already exist. The factory keeps no instance of its own,
 * and every get() asks both providers and the module again.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.RecordingAccuracyFeedbackApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.RecordingAccuracyFeedbackRepository;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRecordingAccuracyFeedbackRepositoryFactory implements Factory<RecordingAccuracyFeedbackRepository> {
  private final Provider<RecordingAccuracyFeedbackApiService> apiProvider;

  private final Provider<AuthRepository> networkServiceProvider;

  @Override
  public RecordingAccuracyFeedbackRepository get() {
    // Java evaluates arguments left to right, so the API service provider is asked before the
    // AuthRepository provider.
    return provideRecordingAccuracyFeedbackRepository(apiProvider.get(), networkServiceProvider.get());
  }

  private NetworkModule_ProvideRecordingAccuracyFeedbackRepositoryFactory(
      Provider<RecordingAccuracyFeedbackApiService> apiProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.apiProvider = apiProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static NetworkModule_ProvideRecordingAccuracyFeedbackRepositoryFactory create(
      Provider<RecordingAccuracyFeedbackApiService> apiProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvideRecordingAccuracyFeedbackRepositoryFactory(apiProvider, networkServiceProvider);
  }

  public static RecordingAccuracyFeedbackRepository provideRecordingAccuracyFeedbackRepository(
      RecordingAccuracyFeedbackApiService api, AuthRepository authRepository) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRecordingAccuracyFeedbackRepository(api, authRepository));
  }
}
