/*
 * Hilt entry point on the application-wide component, letting code outside Hilt injection fetch
 * the singleton-scoped user attribute manager.
 */
package com.velvitix.pokerrecorder.service;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import unnamed.UserAttributeManager;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface UserAttributeManagerEntryPoint {
    UserAttributeManager getUserAttributeManager();
}
