/*
 * A Dagger-generated factory builds an STSTokenService from an AuthRepository2 provider. get asks
 * the provider for a repository on every call and passes it to newInstance, which calls the
 * constructor directly. The Singleton scope is only recorded here as metadata, so whether one
 * instance is shared depends on the component that uses this factory.
 */
package com.velvitix.pokerrecorder.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.AuthRepository2;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class STSTokenService_Factory implements Factory<STSTokenService> {
    private final Provider<AuthRepository2> authRepositoryProvider;

    private STSTokenService_Factory(Provider<AuthRepository2> provider) {
        this.authRepositoryProvider = provider;
    }

    @Override
    public STSTokenService get() {
        return newInstance(this.authRepositoryProvider.get());
    }

    public static STSTokenService_Factory create(Provider<AuthRepository2> provider) {
        return new STSTokenService_Factory(provider);
    }

    public static STSTokenService newInstance(AuthRepository2 authRepository) {
        return new STSTokenService(authRepository);
    }
}
