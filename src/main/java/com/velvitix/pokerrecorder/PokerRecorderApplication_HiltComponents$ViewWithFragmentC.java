/*
 * Declares the subcomponent for views inside a fragment; it has no modules, and @ViewScoped
 * bindings last for one such view.
 */
package com.velvitix.pokerrecorder;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class PokerRecorderApplication_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
}
