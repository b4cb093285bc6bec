/*
 * Supplies a FeedbackRepository to the dependency graph by calling
 * NetworkModule.provideFeedbackRepository with a FeedbackApiService and an AuthRepository. The
 * component builds the factory through create() with both providers. Each get() resolves the API
 * service first, then the AuthRepository, and passes them positionally to the static
 * provideFeedbackRepository, which throws a NullPointerException if the module returns null. The
 * factory caches nothing and calls the module method on every get(); the Singleton scope metadata
 * is what lets the component keep a single repository.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.FeedbackApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.FeedbackRepository;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideFeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  private final Provider<FeedbackApiService> feedbackApiServiceProvider;

  /**
   * Holds the AuthRepository provider, whose result becomes the module method's second argument.
   */
  private final Provider<AuthRepository> networkServiceProvider;

  @Override
  public FeedbackRepository get() {
    return provideFeedbackRepository(feedbackApiServiceProvider.get(), networkServiceProvider.get());
  }

  private NetworkModule_ProvideFeedbackRepositoryFactory(
      Provider<FeedbackApiService> feedbackApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.feedbackApiServiceProvider = feedbackApiServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static NetworkModule_ProvideFeedbackRepositoryFactory create(
      Provider<FeedbackApiService> feedbackApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvideFeedbackRepositoryFactory(feedbackApiServiceProvider, networkServiceProvider);
  }

  public static FeedbackRepository provideFeedbackRepository(
      FeedbackApiService feedbackApiService, AuthRepository networkService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFeedbackRepository(feedbackApiService, networkService));
  }
}
