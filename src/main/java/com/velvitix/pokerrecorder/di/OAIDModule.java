/*
 * Binds OaidManager into the singleton component: provideOAIDManager returns
 * OaidManager.getInstance(). The constructor is private, so the matching factory reaches that
 * method through the static INSTANCE.
 */
package com.velvitix.pokerrecorder.di;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import unnamed.OaidManager;

/**
 * OAID组件依赖注入模块
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public final class OAIDModule {
    public static final OAIDModule INSTANCE = new OAIDModule();
   
    private OAIDModule() {
        // 私有构造函数，防止实例化
    }

    @Provides
    @Singleton
    public final OaidManager provideOAIDManager() {
        return OaidManager.getInstance();
    }
    
}
