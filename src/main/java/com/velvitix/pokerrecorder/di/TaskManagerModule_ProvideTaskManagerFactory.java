/*
 * Produces TaskManager. When get() is called, it fetches the Context from its provider and passes
 * it to the static provideTaskManager, which calls TaskManagerModule.INSTANCE.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import com.velvitix.pokerrecorder.service.TaskManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TaskManagerModule_ProvideTaskManagerFactory implements Factory<TaskManager> {
  /**
   * Set only through create(), since the constructor is private.
   */
  private final Provider<Context> contextProvider;

  private TaskManagerModule_ProvideTaskManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskManager get() {
    return provideTaskManager(contextProvider.get());
  }

  public static TaskManagerModule_ProvideTaskManagerFactory create(
      Provider<Context> contextProvider) {
    return new TaskManagerModule_ProvideTaskManagerFactory(contextProvider);
  }

  public static TaskManager provideTaskManager(Context context) {
    // checkNotNullFromProvides throws NullPointerException if getInstance yields null. Otherwise
    // the result is returned unchanged, and this class caches nothing.
    return Preconditions.checkNotNullFromProvides(TaskManagerModule.INSTANCE.provideTaskManager(context));
  }
}
