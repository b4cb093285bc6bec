/*
 * Supplies the OaidManager by calling OAIDModule.INSTANCE.provideOAIDManager, which needs no
 * arguments. The factory therefore holds no state, and create() always returns the one holder
 * instance.
 */
package com.velvitix.pokerrecorder.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.OaidManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OAIDModule_ProvideOAIDManagerFactory implements Factory<OaidManager> {
  @Override
  public OaidManager get() {
    return provideOAIDManager();
  }

  public static OAIDModule_ProvideOAIDManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OaidManager provideOAIDManager() {
    // If a null comes back from getInstance() through the module, this line throws rather than
    // return it.
    return Preconditions.checkNotNullFromProvides(OAIDModule.INSTANCE.provideOAIDManager());
  }

  public static final class InstanceHolder {
    static final OAIDModule_ProvideOAIDManagerFactory INSTANCE = new OAIDModule_ProvideOAIDManagerFactory();

    private InstanceHolder() {
    }
  }
}
