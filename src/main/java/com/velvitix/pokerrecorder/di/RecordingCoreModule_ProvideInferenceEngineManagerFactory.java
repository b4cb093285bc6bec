/*
 * Produces InferenceEngineManager from a stored Context provider. get() fetches the Context at
 * call time and passes it through the static provideInferenceEngineManager, which delegates to
 * RecordingCoreModule.INSTANCE.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import com.velvitix.pokerrecorder.service.InferenceEngineManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RecordingCoreModule_ProvideInferenceEngineManagerFactory implements Factory<InferenceEngineManager> {
  /**
   * The Context is resolved at each get() rather than at construction. The constructor is private,
   * so this field is set only through create().
   */
  private final Provider<Context> contextProvider;

  private RecordingCoreModule_ProvideInferenceEngineManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InferenceEngineManager get() {
    return provideInferenceEngineManager(contextProvider.get());
  }

  public static RecordingCoreModule_ProvideInferenceEngineManagerFactory create(
      Provider<Context> contextProvider) {
    return new RecordingCoreModule_ProvideInferenceEngineManagerFactory(contextProvider);
  }

  public static InferenceEngineManager provideInferenceEngineManager(Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(RecordingCoreModule.INSTANCE.provideInferenceEngineManager(context));
  }
}
