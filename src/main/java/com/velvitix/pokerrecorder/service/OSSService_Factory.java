/*
 * Dagger factory that creates an OSSService from an STSTokenService provider and a Context
 * provider. Each get() call resolves both providers and constructs a new service through
 * newInstance. Singleton scope is only metadata here, and nothing is cached.
 */
package com.velvitix.pokerrecorder.service;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class OSSService_Factory implements Factory<OSSService> {
    private final Provider<Context> contextProvider;
    private final Provider<STSTokenService> stsTokenServiceProvider;

    @Override
    public OSSService get() {
        // Passes the token service first and the context second, matching OSSService's
        // constructor.
        return newInstance(this.stsTokenServiceProvider.get(), this.contextProvider.get());
    }

    // The token service provider comes first, in the opposite order to the field declarations;
    // create uses the same order.
    private OSSService_Factory(Provider<STSTokenService> provider, Provider<Context> provider2) {
        this.stsTokenServiceProvider = provider;
        this.contextProvider = provider2;
    }

    public static OSSService_Factory create(Provider<STSTokenService> provider, Provider<Context> provider2) {
        return new OSSService_Factory(provider, provider2);
    }

    public static OSSService newInstance(STSTokenService sTSTokenService, Context context) {
        return new OSSService(sTSTokenService, context);
    }
}
