/*
 * Declares the root, application-wide Dagger component. Dagger implements this abstract class from
 * the listed modules and creates each @Singleton binding at most once per component instance, then
 * shares it. Code outside the graph reaches those objects through the many entry-point interfaces
 * implemented here, each of which adds accessor methods; the abstract methods below are accessors
 * declared in this class. It also implements builder entry points for the activity-retained and
 * service subcomponents, so those child components are created from this root.
 */
package com.velvitix.pokerrecorder;

import com.velvitix.pokerrecorder.di.AppLateInitEntryPoint;
import com.velvitix.pokerrecorder.di.CommonConfigEntryPoint;
import com.velvitix.pokerrecorder.di.CommonConfigModule;
import com.velvitix.pokerrecorder.di.ConfigApiEntryPoint;
import com.velvitix.pokerrecorder.di.GameCoreEntryPoint;
import com.velvitix.pokerrecorder.di.ImagePreloaderEntryPoint;
import com.velvitix.pokerrecorder.di.ImagePreloaderModule;
import com.velvitix.pokerrecorder.di.LoggerModule;
import com.velvitix.pokerrecorder.di.NetworkModule;
import com.velvitix.pokerrecorder.di.OAIDModule;
import com.velvitix.pokerrecorder.di.OSSServiceEntryPoint;
import com.velvitix.pokerrecorder.di.PromotionModule;
import com.velvitix.pokerrecorder.di.RecordingCoreModule;
import com.velvitix.pokerrecorder.di.SubscriptionModule;
import com.velvitix.pokerrecorder.di.TaskManagerModule;
import com.velvitix.pokerrecorder.di.VersionRepositoryEntryPoint;
import com.velvitix.pokerrecorder.service.NetworkMonitorService;
import com.velvitix.pokerrecorder.service.OrderService;
import com.velvitix.pokerrecorder.service.PromotionServiceEntryPoint;
import com.velvitix.pokerrecorder.service.TaskManager;
import com.velvitix.pokerrecorder.service.UserAttributeManagerEntryPoint;
import com.velvitix.pokerrecorder.service.UserPreferencesEntryPoint;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import unnamed.UserAttributeManager;
import unnamed.DeviceIdManager;
import unnamed.SingletonNetworkModule;
import unnamed.SingletonRepositoryModule;
import unnamed.DeviceInfoProvider;
import unnamed.AuthManager;
import unnamed.ServiceLocator;
import unnamed.ObservabilityContextStore;

/**
 * Every module listed here adds bindings for the whole app. If two modules bind the same type, or
 * if no module binds a type that an entry point asks for, the Dagger build fails.
 */
@Component(modules = { ApplicationContextModule.class, CommonConfigModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ImagePreloaderModule.class, LoggerModule.class, NetworkModule.class, OAIDModule.class, SingletonNetworkModule.class, SingletonRepositoryModule.class, PromotionModule.class, RecordingCoreModule.class, SubscriptionModule.class, TaskManagerModule.class })
@Singleton
public abstract class PokerRecorderApplication_HiltComponents$SingletonC implements PokerRecorderApplication_GeneratedInjector,
    AppLateInitEntryPoint, CommonConfigEntryPoint, ConfigApiEntryPoint, GameCoreEntryPoint, ImagePreloaderEntryPoint, OSSServiceEntryPoint, VersionRepositoryEntryPoint, ServiceLocator, OrderService.OrderRepositoryEntryPoint, OrderService.UserPreferencesEntryPoint, PromotionServiceEntryPoint, TaskManager.UserPreferencesEntryPoint, UserAttributeManagerEntryPoint, UserPreferencesEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  // Accessors marked @Override satisfy methods of the implemented entry-point interfaces. Each
  // returns the binding for its type from this graph, so when that type is @Singleton every call
  // returns the same object.
  @Override
  public abstract DeviceInfoProvider deviceInfoManager();

  @Override
  public abstract AuthManager authManager();

  @Override
  public abstract ObservabilityContextStore observabilityContextStore();

  // userAttributeManager has no @Override, so the compiler does not check it against an interface
  // method; callers can at least reach it through this component type.
  public abstract UserAttributeManager userAttributeManager();

  @Override
  public abstract DeviceIdManager deviceIdManager();

  @Override
  public abstract NetworkMonitorService networkMonitorService();
}
