/*
 * Produces PokerGameState. Each get() fetches the Context from its provider and sends it through
 * the static providePokerGameState, which calls RecordingCoreModule.INSTANCE.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import com.velvitix.pokerrecorder.service.PokerGameState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RecordingCoreModule_ProvidePokerGameStateFactory implements Factory<PokerGameState> {
  private final Provider<Context> contextProvider;

  private RecordingCoreModule_ProvidePokerGameStateFactory(Provider<Context> contextProvider) {
    // Set only through create(), since the constructor is private.
    this.contextProvider = contextProvider;
  }

  @Override
  public PokerGameState get() {
    // Nothing is cached here. A single shared instance depends on getInstance and on the Singleton
    // scope recorded in the annotations.
    return providePokerGameState(contextProvider.get());
  }

  public static RecordingCoreModule_ProvidePokerGameStateFactory create(
      Provider<Context> contextProvider) {
    return new RecordingCoreModule_ProvidePokerGameStateFactory(contextProvider);
  }

  public static PokerGameState providePokerGameState(Context context) {
    // Throws NullPointerException if getInstance returns null.
    return Preconditions.checkNotNullFromProvides(RecordingCoreModule.INSTANCE.providePokerGameState(context));
  }
}
