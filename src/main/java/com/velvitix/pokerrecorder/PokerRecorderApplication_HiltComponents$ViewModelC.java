package com.velvitix.pokerrecorder;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

import unnamed.FR;
import unnamed.BuiltinSerializers;
import unnamed.CoordinateConverter;
import unnamed.IdGenerator;
import unnamed.ComposeUtils3;
import unnamed.BatteryHelper;

@Subcomponent(modules = { BuiltinSerializers.class, ComposeUtils3.class, BatteryHelper.class, FR.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, CoordinateConverter.class, IdGenerator.class, CoordinateConverter.class })
@ViewModelScoped
public abstract class PokerRecorderApplication_HiltComponents$ViewModelC implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
