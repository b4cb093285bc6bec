/*
 * Declares the view-level subcomponent, which has no modules of its own; @ViewScoped bindings last
 * for one view.
 */
package com.velvitix.pokerrecorder;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class PokerRecorderApplication_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {
}
