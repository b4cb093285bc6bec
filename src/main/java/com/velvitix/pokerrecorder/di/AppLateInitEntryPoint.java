/*
 * Lets code without field injection fetch the singleton AppInjectionRegistry from the
 * application-wide component.
 */
package com.velvitix.pokerrecorder.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface AppLateInitEntryPoint {
    AppInjectionRegistry appInjectionRegistry();
}
