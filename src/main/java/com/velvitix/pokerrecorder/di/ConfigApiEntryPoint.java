/*
 * Lets code without field injection fetch the ConfigApiService bound in the application-wide
 * component.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.ConfigApiService;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface ConfigApiEntryPoint {
    ConfigApiService configApiService();
}
