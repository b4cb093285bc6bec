/*
 * Assembles the SearchRepository from a SearchApiService and an AuthRepository. get() takes each
 * from its provider and forwards both to NetworkModule.INSTANCE.provideSearchRepository. The
 * static provideSearchRepository does the same work when both objects are already built.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.SearchApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SearchRepository;
import unnamed.AuthRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<SearchApiService> searchApiServiceProvider;

  /**
   * Supplies the AuthRepository that is passed to the module method as its second argument.
   */
  private final Provider<AuthRepository> networkServiceProvider;

  @Override
  public SearchRepository get() {
    // Java evaluates arguments left to right, so the search service is fetched first.
    return provideSearchRepository(searchApiServiceProvider.get(), networkServiceProvider.get());
  }

  private NetworkModule_ProvideSearchRepositoryFactory(
      Provider<SearchApiService> searchApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.searchApiServiceProvider = searchApiServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static NetworkModule_ProvideSearchRepositoryFactory create(
      Provider<SearchApiService> searchApiServiceProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvideSearchRepositoryFactory(searchApiServiceProvider, networkServiceProvider);
  }

  public static SearchRepository provideSearchRepository(SearchApiService searchApiService,
      AuthRepository authRepository) {
    // Throws if the module returns null, so get() never hands back a null repository.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSearchRepository(searchApiService, authRepository));
  }
}
