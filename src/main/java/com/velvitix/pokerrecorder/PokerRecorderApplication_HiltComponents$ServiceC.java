/*
 * Declares the service-level subcomponent, which has no modules of its own; @ServiceScoped
 * bindings last for one service instance.
 */
package com.velvitix.pokerrecorder;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class PokerRecorderApplication_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent {
}
