/*
 * Lets code without field injection fetch the application-wide ConfigRepository2 bound by
 * CommonConfigModule.
 */
package com.velvitix.pokerrecorder.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import unnamed.ConfigRepository2;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface CommonConfigEntryPoint {
    ConfigRepository2 commonConfigManager();
}
