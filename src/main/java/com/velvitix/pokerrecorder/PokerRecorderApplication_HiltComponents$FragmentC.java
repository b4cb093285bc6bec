/*
 * Declares the fragment-level subcomponent, which takes its bindings from one module and shares
 * @FragmentScoped instances within a single fragment. Its entry points expose view-model factories
 * and a builder for view subcomponents tied to fragments.
 */
package com.velvitix.pokerrecorder;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

import unnamed.FragmentBindingsModule;

@Subcomponent(modules = FragmentBindingsModule.class)
@FragmentScoped
public abstract class PokerRecorderApplication_HiltComponents$FragmentC implements FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
