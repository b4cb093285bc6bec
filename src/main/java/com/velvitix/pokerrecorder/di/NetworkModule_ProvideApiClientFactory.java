/*
 * Assembles the ApiClient from sixteen dependencies: five API services, nine repositories, a
 * DeviceIdManager and a Preferences DataStore. The factory stores one Provider per dependency and
 * resolves none of them until get(). At that point it pulls every dependency in constructor order
 * and passes them positionally to NetworkModule.INSTANCE.provideApiClient, whose result must be
 * non-null. The same parameter list is repeated in the fields, constructor, create, get and
 * provideApiClient. Adding or removing a dependency therefore means changing all five places in
 * the same order.
 */
package com.velvitix.pokerrecorder.di;

import com.velvitix.pokerrecorder.network.api.ActivityApiService;
import com.velvitix.pokerrecorder.network.api.AnalyticsApiService;
import com.velvitix.pokerrecorder.network.api.AuthApiService;
import com.velvitix.pokerrecorder.network.api.ConfigApiService;
import com.velvitix.pokerrecorder.network.api.GiftApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ActivityRepository;
import unnamed.ApiClient;
import unnamed.AuthRepository2;
import unnamed.ConfigRepository;
import unnamed.DeviceIdManager;
import unnamed.AuthRepository;
import unnamed.PromotionRepository;
import unnamed.RecordingAccuracyFeedbackRepository;
import unnamed.SubscriptionRepository;
import unnamed.TaskRepository;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import unnamed.UserRepository;

/**
 * The binding is marked singleton-scoped and unqualified. The factory itself calls the module on
 * every get() and keeps no result, so any single-instance guarantee rests on whatever wraps this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideApiClientFactory implements Factory<ApiClient> {
  /**
   * Providers are stored instead of instances, so building this factory does not force any of the
   * sixteen dependencies to be created; each is resolved only when get() runs.
   */
  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<AnalyticsApiService> analyticsApiServiceProvider;

  private final Provider<ConfigApiService> configApiServiceProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * This provider is typed AuthRepository2, while networkServiceProvider holds AuthRepository.
   * They are distinct types, so both must be supplied and neither can stand in for the other.
   */
  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<ActivityApiService> activityApiServiceProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<RecordingAccuracyFeedbackRepository> recordingAccuracyFeedbackRepositoryProvider;

  private final Provider<GiftApiService> giftApiServiceProvider;

  private final Provider<DeviceIdManager> deviceIdManagerProvider;

  /**
   * DataStore<Preferences> is a parameterized type, so the binding is matched on the full generic
   * type and not on DataStore alone.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<AuthRepository> networkServiceProvider;

  /**
   * The constructor is private, so instances come only from create(). It only stores references
   * and does no validation, so a null provider goes unnoticed until get() dereferences it.
   */
  private NetworkModule_ProvideApiClientFactory(Provider<AuthApiService> authApiServiceProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<AnalyticsApiService> analyticsApiServiceProvider,
      Provider<ConfigApiService> configApiServiceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository2> authRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ActivityApiService> activityApiServiceProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<RecordingAccuracyFeedbackRepository> recordingAccuracyFeedbackRepositoryProvider,
      Provider<GiftApiService> giftApiServiceProvider,
      Provider<DeviceIdManager> deviceIdManagerProvider, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AuthRepository> networkServiceProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.analyticsApiServiceProvider = analyticsApiServiceProvider;
    this.configApiServiceProvider = configApiServiceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.activityApiServiceProvider = activityApiServiceProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.recordingAccuracyFeedbackRepositoryProvider = recordingAccuracyFeedbackRepositoryProvider;
    this.giftApiServiceProvider = giftApiServiceProvider;
    this.deviceIdManagerProvider = deviceIdManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ApiClient get() {
    // Java evaluates these arguments left to right, so dependencies are resolved in the listed
    // order, from the auth API service to the AuthRepository. An exception from any provider ends
    // the call before the module method runs and before later providers are touched.
    return provideApiClient(authApiServiceProvider.get(), subscriptionRepositoryProvider.get(), taskRepositoryProvider.get(), analyticsApiServiceProvider.get(), configApiServiceProvider.get(), configRepositoryProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get(), promotionRepositoryProvider.get(), activityApiServiceProvider.get(), activityRepositoryProvider.get(), recordingAccuracyFeedbackRepositoryProvider.get(), giftApiServiceProvider.get(), deviceIdManagerProvider.get(), dataStoreProvider.get(), networkServiceProvider.get());
  }

  /**
   * This method takes the sixteen providers in constructor order. Every generic type in the list
   * is distinct, so a swapped pair fails to compile instead of wiring the wrong dependency.
   */
  public static NetworkModule_ProvideApiClientFactory create(
      Provider<AuthApiService> authApiServiceProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<AnalyticsApiService> analyticsApiServiceProvider,
      Provider<ConfigApiService> configApiServiceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository2> authRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ActivityApiService> activityApiServiceProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<RecordingAccuracyFeedbackRepository> recordingAccuracyFeedbackRepositoryProvider,
      Provider<GiftApiService> giftApiServiceProvider,
      Provider<DeviceIdManager> deviceIdManagerProvider, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AuthRepository> networkServiceProvider) {
    return new NetworkModule_ProvideApiClientFactory(authApiServiceProvider, subscriptionRepositoryProvider, taskRepositoryProvider, analyticsApiServiceProvider, configApiServiceProvider, configRepositoryProvider, userRepositoryProvider, authRepositoryProvider, promotionRepositoryProvider, activityApiServiceProvider, activityRepositoryProvider, recordingAccuracyFeedbackRepositoryProvider, giftApiServiceProvider, deviceIdManagerProvider, dataStoreProvider, networkServiceProvider);
  }

  /**
   * This static method builds the ApiClient from instances that are already resolved, bypassing
   * the providers. The DataStore arrives under the parameter name taskRunner and is passed on
   * unchanged as the fifteenth argument.
   */
  public static ApiClient provideApiClient(AuthApiService authApiService,
      SubscriptionRepository subscriptionRepository, TaskRepository taskRepository,
      AnalyticsApiService analyticsApiService, ConfigApiService configApiService,
      ConfigRepository configRepository, UserRepository userRepository,
      AuthRepository2 authRepository, PromotionRepository promotionRepository,
      ActivityApiService activityApiService, ActivityRepository activityRepository,
      RecordingAccuracyFeedbackRepository recordingAccuracyFeedbackRepository,
      GiftApiService giftApiService, DeviceIdManager deviceIdManager, DataStore<Preferences> taskRunner,
      AuthRepository networkService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive a null ApiClient.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiClient(authApiService, subscriptionRepository, taskRepository, analyticsApiService, configApiService, configRepository, userRepository, authRepository, promotionRepository, activityApiService, activityRepository, recordingAccuracyFeedbackRepository, giftApiService, deviceIdManager, taskRunner, networkService));
  }
}
