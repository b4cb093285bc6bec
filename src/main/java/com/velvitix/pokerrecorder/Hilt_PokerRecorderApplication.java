/*
 * Lets Hilt inject the application. The manager builds the singleton component on the first
 * `generatedComponent()` call, which here comes from `onCreate` through `hiltInternalInject`, and
 * then injects the application subclass.
 */
package com.velvitix.pokerrecorder;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that Hilt generates for PokerRecorderApplication: it builds the singleton component and injects the
 * application's fields before its onCreate runs.
 */
public abstract class Hilt_PokerRecorderApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs only when the component is first requested. The application itself is passed
   * as the context module, so singleton bindings can use the application context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerPokerRecorderApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_PokerRecorderApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before `super.onCreate`, so the subclass's fields are set as soon as its own
    // `onCreate` calls `super`.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes any later call a no-op, so injection happens at most once.
    if (!injected) {
      injected = true;
      ((PokerRecorderApplication_GeneratedInjector) generatedComponent())
          .injectPokerRecorderApplication(UnsafeCasts.<PokerRecorderApplication>unsafeCast(this));
    }
  }
}
