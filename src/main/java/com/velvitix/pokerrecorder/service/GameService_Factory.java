/*
 * Supplies GameService objects to Dagger from an application Context provider and a GameRepository
 * provider. create stores both providers. Each get call asks the context provider first, then the
 * repository provider, and hands both values to newInstance, which calls the GameService
 * constructor. Nothing is cached, so the singleton scope in the metadata is not applied by this
 * class.
 */
package com.velvitix.pokerrecorder.service;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.GameRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GameService_Factory implements Factory<GameService> {
  private final Provider<Context> contextProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private GameService_Factory(Provider<Context> contextProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public GameService get() {
    return newInstance(contextProvider.get(), gameRepositoryProvider.get());
  }

  public static GameService_Factory create(Provider<Context> contextProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    return new GameService_Factory(contextProvider, gameRepositoryProvider);
  }

  // Builds a GameService directly from values already in hand, without using the providers.
  public static GameService newInstance(Context context, GameRepository gameRepository) {
    return new GameService(context, gameRepository);
  }
}
