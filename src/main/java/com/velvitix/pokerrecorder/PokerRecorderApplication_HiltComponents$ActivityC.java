/*
 * Declares the activity-level Dagger subcomponent. Dagger implements this abstract class using
 * bindings from the four listed modules. Each activity gets its own instance, and its
 * @ActivityScoped bindings live as long as that activity. The implemented interfaces add entry
 * points for view-model factories and for building the fragment and view subcomponents below it,
 * so those children can reach activity bindings.
 */
package com.velvitix.pokerrecorder;

import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity;
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity;
import com.velvitix.pokerrecorder.ui.auth.WebViewActivity;
import com.velvitix.pokerrecorder.ui.auth.WelcomeActivity;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

import unnamed.ActivityInjectionEntryPoint;
import unnamed.ActivityBindingEntryPoint;
import unnamed.ActivityBindingsModule;
import unnamed.ActivityProvidersModule;
import unnamed.ActivityServiceEntryPoint;
import unnamed.ActivityComponentContract;

@Subcomponent(modules = { HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, ActivityBindingsModule.class, ActivityProvidersModule.class })
@ActivityScoped
public abstract class PokerRecorderApplication_HiltComponents$ActivityC implements MainActivity_GeneratedInjector,
    ActivityComponentContract, ActivityServiceEntryPoint, ActivityInjectionEntryPoint, ActivityBindingEntryPoint,
    ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
  // The four inject methods override methods of an implemented interface, so renaming one here
  // without changing that interface breaks compilation. Each one fills the @Inject members of the
  // activity passed to it, using this component's bindings.
  @Override
  public abstract void injectPhoneInputActivity(PhoneInputActivity activity);

  @Override
  public abstract void injectVerificationCodeActivity(VerificationCodeActivity activity);

  @Override
  public abstract void injectWebViewActivity(WebViewActivity activity);

  @Override
  public abstract void injectWelcomeActivity(WelcomeActivity activity);
}
