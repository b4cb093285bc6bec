/*
 * Hilt entry point on the application-wide component, letting code outside Hilt injection fetch
 * the singleton-scoped user preferences repository.
 */
package com.velvitix.pokerrecorder.service;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import unnamed.UserPreferencesRepository;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface UserPreferencesEntryPoint {
    UserPreferencesRepository getUserPreferences();
}
