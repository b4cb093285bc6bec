/*
 * Lets code without field injection fetch the application-wide ImagePreloader bound by
 * ImagePreloaderModule.
 */
package com.velvitix.pokerrecorder.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import unnamed.ImagePreloader;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface ImagePreloaderEntryPoint {
    ImagePreloader imagePreloader();
}
