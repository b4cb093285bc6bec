/*
 * Supplies a Timber.Tree from NetworkModule.INSTANCE.provideTimber, which takes no arguments. The
 * factory therefore has no fields, and one shared instance serves all callers.
 */
package com.velvitix.pokerrecorder.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import timber.log.Timber;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideTimberFactory implements Factory<Timber.Tree> {
  @Override
  public Timber.Tree get() {
    return provideTimber();
  }

  public static NetworkModule_ProvideTimberFactory create() {
    // InstanceHolder is loaded only on first use, so Java's class-initialization rules create the
    // shared factory lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static Timber.Tree provideTimber() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTimber());
  }

  public static final class InstanceHolder {
    static final NetworkModule_ProvideTimberFactory INSTANCE = new NetworkModule_ProvideTimberFactory();

    private InstanceHolder() {
    }
  }
}
