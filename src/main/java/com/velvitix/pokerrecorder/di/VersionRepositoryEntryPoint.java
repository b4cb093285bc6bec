/*
 * Lets code that Hilt cannot inject into fetch the application-scoped VersionRepository binding
 * from the singleton component.
 */
package com.velvitix.pokerrecorder.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import unnamed.VersionRepository;

/**
 * VersionRepository Hilt入口点
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface VersionRepositoryEntryPoint {
    VersionRepository versionRepository();
}
