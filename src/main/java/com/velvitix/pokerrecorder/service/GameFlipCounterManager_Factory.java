/*
 * Builds GameFlipCounterManager objects for Dagger. create stores a GameService provider, and each
 * get call takes a GameService from it and passes it to newInstance, which calls the constructor.
 * The class keeps no instance, so the singleton scope in the metadata is not applied here.
 */
package com.velvitix.pokerrecorder.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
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
public final class GameFlipCounterManager_Factory implements Factory<GameFlipCounterManager> {
  private final Provider<GameService> gameServiceProvider;

  private GameFlipCounterManager_Factory(Provider<GameService> gameServiceProvider) {
    this.gameServiceProvider = gameServiceProvider;
  }

  @Override
  public GameFlipCounterManager get() {
    return newInstance(gameServiceProvider.get());
  }

  public static GameFlipCounterManager_Factory create(Provider<GameService> gameServiceProvider) {
    return new GameFlipCounterManager_Factory(gameServiceProvider);
  }

  // Builds a manager directly from a GameService already in hand, without using the provider.
  public static GameFlipCounterManager newInstance(GameService gameService) {
    return new GameFlipCounterManager(gameService);
  }
}
