/*
 * Lets code outside injection fetch the OSSService from the singleton component through Hilt's
 * entry-point lookup.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.service.OSSService;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface OSSServiceEntryPoint {
    OSSService ossService();
}
