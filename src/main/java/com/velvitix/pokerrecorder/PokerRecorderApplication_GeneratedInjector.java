/*
 * Entry point in the singleton component: `Hilt_PokerRecorderApplication` casts its component to
 * this type and calls it once to inject the application.
 */
package com.velvitix.pokerrecorder;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PokerRecorderApplication.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface PokerRecorderApplication_GeneratedInjector {
  void injectPokerRecorderApplication(PokerRecorderApplication pokerRecorderApplication);
}
