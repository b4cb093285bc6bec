/*
 * Fills the seven injected fields of a PokerRecorderApplication from Dagger providers. create
 * stores one provider per field. injectMembers then asks each provider for a value and passes it
 * to a matching static setter, which writes the field directly. The static setters can also be
 * called on their own to assign a single field without building the whole injector. Because the
 * setters write the fields directly from this package, those fields must not become private.
 */
package com.velvitix.pokerrecorder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import unnamed.AnalyticsManager;
import unnamed.AnalyticsRepository;
import timber.log.Timber;
import unnamed.SecurityChecker;
import unnamed.AuthManager;
import unnamed.ObservabilityContextStore;
import unnamed.AuthRepository;

@QualifierMetadata
@DaggerGenerated
public final class PokerRecorderApplication_MembersInjector implements MembersInjector<PokerRecorderApplication> {
  /**
   * Each field holds a provider rather than a value, so get is deferred until injectMembers runs.
   * The provider decides whether repeated injections receive fresh or shared objects.
   */
  private final Provider<Timber.Tree> timberProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Field names follow the target fields, not their types: networkService holds an AuthRepository
   * provider, and securityManager holds a SecurityChecker one.
   */
  private final Provider<AuthRepository> networkServiceProvider;

  private final Provider<SecurityChecker> securityManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ObservabilityContextStore> observabilityContextStoreProvider;

  /**
   * The constructor is private, so instances come only from create. It stores its arguments
   * unchanged, in the same order as the fields.
   */
  private PokerRecorderApplication_MembersInjector(Provider<Timber.Tree> timberProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthRepository> networkServiceProvider,
      Provider<SecurityChecker> securityManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ObservabilityContextStore> observabilityContextStoreProvider) {
    this.timberProvider = timberProvider;
    this.authManagerProvider = authManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.securityManagerProvider = securityManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.observabilityContextStoreProvider = observabilityContextStoreProvider;
  }

  /**
   * Returns a new injector on each call. The parameter order matches the constructor's, and since
   * all seven types differ, a mismatch fails to compile.
   */
  public static MembersInjector<PokerRecorderApplication> create(Provider<Timber.Tree> timberProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthRepository> networkServiceProvider,
      Provider<SecurityChecker> securityManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ObservabilityContextStore> observabilityContextStoreProvider) {
    return new PokerRecorderApplication_MembersInjector(timberProvider, authManagerProvider, analyticsManagerProvider, networkServiceProvider, securityManagerProvider, analyticsRepositoryProvider, observabilityContextStoreProvider);
  }

  @Override
  public void injectMembers(PokerRecorderApplication instance) {
    // Fields are set in a fixed order, timber first and observabilityContextStore last. Each get
    // runs just before its assignment, so if a provider throws, the fields before it stay set and
    // the ones after it stay untouched.
    injectTimber(instance, timberProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectNetworkService(instance, networkServiceProvider.get());
    injectSecurityManager(instance, securityManagerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectObservabilityContextStore(instance, observabilityContextStoreProvider.get());
  }

  /**
   * Each static setter carries the fully qualified target field name in InjectedFieldSignature,
   * and that name must match the real field in PokerRecorderApplication. The setter itself just
   * assigns the value passed in, null included.
   */
  @InjectedFieldSignature("com.velvitix.pokerrecorder.PokerRecorderApplication.analyticsManager")
  public static void injectAnalyticsManager(PokerRecorderApplication instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.velvitix.pokerrecorder.PokerRecorderApplication.analyticsRepository")
  public static void injectAnalyticsRepository(PokerRecorderApplication instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.velvitix.pokerrecorder.PokerRecorderApplication.authManager")
  public static void injectAuthManager(PokerRecorderApplication instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  @InjectedFieldSignature("com.velvitix.pokerrecorder.PokerRecorderApplication.networkService")
  public static void injectNetworkService(PokerRecorderApplication instance,
      AuthRepository networkService) {
    instance.networkService = networkService;
  }

  @InjectedFieldSignature("com.velvitix.pokerrecorder.PokerRecorderApplication.observabilityContextStore")
  public static void injectObservabilityContextStore(PokerRecorderApplication instance,
      ObservabilityContextStore observabilityContextStore) {
    instance.observabilityContextStore = observabilityContextStore;
  }

  @InjectedFieldSignature("com.velvitix.pokerrecorder.PokerRecorderApplication.securityManager")
  public static void injectSecurityManager(PokerRecorderApplication instance,
      SecurityChecker securityManager) {
    instance.securityManager = securityManager;
  }

  @InjectedFieldSignature("com.velvitix.pokerrecorder.PokerRecorderApplication.timber")
  public static void injectTimber(PokerRecorderApplication instance, Timber.Tree timber) {
    instance.timber = timber;
  }
}
