/*
 * Static setters that write each dependency straight into a MainActivity field. The fields cannot
 * be private, because the setters assign them directly. Each annotation records the full name of
 * the field its setter fills.
 */
package com.velvitix.pokerrecorder;

import com.velvitix.pokerrecorder.service.NetworkMonitorService;
import com.velvitix.pokerrecorder.service.PromotionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import unnamed.AuthManager;
import unnamed.AuthRepository;

/** Sets the @Inject fields of MainActivity; the activity component calls these in this order. */
@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector {
  /**
   * Private constructor; the class only holds static setters and is never instantiated.
   */
  private MainActivity_MembersInjector() {
  }

  @InjectedFieldSignature("com.velvitix.pokerrecorder.MainActivity.authManager")
  public static void injectAuthManager(MainActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  @InjectedFieldSignature("com.velvitix.pokerrecorder.MainActivity.networkMonitorService")
  public static void injectNetworkMonitorService(MainActivity instance,
      NetworkMonitorService networkMonitorService) {
    instance.networkMonitorService = networkMonitorService;
  }

  /**
   * The field named `networkService` receives an `AuthRepository`.
   */
  @InjectedFieldSignature("com.velvitix.pokerrecorder.MainActivity.networkService")
  public static void injectNetworkService(MainActivity instance, AuthRepository networkService) {
    instance.networkService = networkService;
  }

  @InjectedFieldSignature("com.velvitix.pokerrecorder.MainActivity.promotionService")
  public static void injectPromotionService(MainActivity instance,
      PromotionService promotionService) {
    instance.promotionService = promotionService;
  }
}
