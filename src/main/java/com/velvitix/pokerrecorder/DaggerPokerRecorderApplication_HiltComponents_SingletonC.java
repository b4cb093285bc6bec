/*
 * Wires the application's object graph as a tree of Hilt components. A singleton component is
 * built once from the application context, with child components for retained activity state,
 * activities, fragments, views, view models and services. Each child builder captures its parent
 * implementations, so every level resolves shared objects through the same SingletonCImpl fields.
 * Singletons are created lazily: each field holds a memoizing provider over a SwitchingProvider
 * whose integer id selects one constructor or module call, and nothing is built until something
 * first calls get(). The constructor finishes all four initialize steps, including closing the
 * AuthManager cycle through a delegate, before any get() can run.
 */
package com.velvitix.pokerrecorder;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import com.velvitix.pokerrecorder.di.AppInjectionRegistry;
import com.velvitix.pokerrecorder.di.CommonConfigModule_ProvideCommonConfigManagerFactory;
import com.velvitix.pokerrecorder.di.ImagePreloaderModule_ProvideImagePreloaderFactory;
import com.velvitix.pokerrecorder.di.LoggerModule_ProvideAnalyticsSlsTransportFactory;
import com.velvitix.pokerrecorder.di.LoggerModule_ProvideAnalyticsSpecFactory;
import com.velvitix.pokerrecorder.di.LoggerModule_ProvideClientLogSlsTransportFactory;
import com.velvitix.pokerrecorder.di.LoggerModule_ProvideClientLogSpecFactory;
import com.velvitix.pokerrecorder.di.LoggerModule_ProvideClientLogSummaryAggregatorFactory;
import com.velvitix.pokerrecorder.di.LoggerModule_ProvideClientLogTransportFactory;
import com.velvitix.pokerrecorder.di.LoggerModule_ProvideLoggerManagerFactory;
import com.velvitix.pokerrecorder.di.LoggerModule_ProvideSLSTreeFactory;
import com.velvitix.pokerrecorder.di.LoggerModule_ProvideSlsAnalyticsReporterFactory;
import com.velvitix.pokerrecorder.di.LoggerModule_ProvideUserAttributeManagerFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideActivityApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideActivityRepositoryFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideAnalyticsApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideAnalyticsRepositoryFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideApiClientFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideAttributionInterceptorFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideAuthApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideAuthInterceptorFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideAuthRepositoryFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideChannelInterceptorFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideConfigApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideConfigRepositoryFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideDataStoreFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideFeedbackApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideFeedbackRepositoryFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideGameApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideGameRepositoryFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideGiftApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideGsonFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideLoggingInterceptorFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideNetworkMonitorServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideNetworkServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideOSSServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideOkHttpClientFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideOrderApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideOrderRepositoryFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvidePromotionApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvidePromotionRepositoryFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideRecordingAccuracyFeedbackApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideRecordingAccuracyFeedbackRepositoryFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideRetrofitFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideSearchApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideSearchRepositoryFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideSolarInterceptorFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideSubscriptionApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideSubscriptionRepositoryFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideTaskApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideTaskRepositoryFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideTimberFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideUserApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideUserRepositoryFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideVersionApiServiceFactory;
import com.velvitix.pokerrecorder.di.NetworkModule_ProvideVersionRepositoryFactory;
import com.velvitix.pokerrecorder.di.PromotionModule_ProvidePromotionServiceFactory;
import com.velvitix.pokerrecorder.di.RecordingCoreModule_ProvideInferenceEngineManagerFactory;
import com.velvitix.pokerrecorder.di.RecordingCoreModule_ProvidePokerGameStateFactory;
import com.velvitix.pokerrecorder.di.SubscriptionModule_ProvideSubscriptionServiceFactory;
import com.velvitix.pokerrecorder.di.TaskManagerModule_ProvideTaskManagerFactory;
import com.velvitix.pokerrecorder.network.api.ActivityApiService;
import com.velvitix.pokerrecorder.network.api.AnalyticsApiService;
import com.velvitix.pokerrecorder.network.api.AuthApiService;
import com.velvitix.pokerrecorder.network.api.ConfigApiService;
import com.velvitix.pokerrecorder.network.api.FeedbackApiService;
import com.velvitix.pokerrecorder.network.api.GameApiService;
import com.velvitix.pokerrecorder.network.api.GiftApiService;
import com.velvitix.pokerrecorder.network.api.OrderApiService;
import com.velvitix.pokerrecorder.network.api.PromotionApiService;
import com.velvitix.pokerrecorder.network.api.RecordingAccuracyFeedbackApiService;
import com.velvitix.pokerrecorder.network.api.SearchApiService;
import com.velvitix.pokerrecorder.network.api.SubscriptionApiService;
import com.velvitix.pokerrecorder.network.api.TaskApiService;
import com.velvitix.pokerrecorder.network.api.UserApiService;
import com.velvitix.pokerrecorder.network.api.VersionApiService;
import com.velvitix.pokerrecorder.service.GameService;
import com.velvitix.pokerrecorder.service.InferenceEngineManager;
import com.velvitix.pokerrecorder.service.NetworkDependencyManager;
import com.velvitix.pokerrecorder.service.NetworkMonitorService;
import com.velvitix.pokerrecorder.service.OSSService;
import com.velvitix.pokerrecorder.service.PokerGameState;
import com.velvitix.pokerrecorder.service.PromotionService;
import com.velvitix.pokerrecorder.service.STSTokenService;
import com.velvitix.pokerrecorder.service.SubscriptionService;
import com.velvitix.pokerrecorder.service.TaskManager;
import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity;
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity;
import com.velvitix.pokerrecorder.ui.auth.WebViewActivity;
import com.velvitix.pokerrecorder.ui.auth.WelcomeActivity;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import unnamed.SubscriptionPlansViewModel;
import unnamed.UserAttributeManager;
import unnamed.AttributionHeaders;
import unnamed.SignatureVerifier;
import unnamed.AnalyticsManager;
import unnamed.AttributionInterceptor;
import unnamed.SubscriptionViewModel;
import unnamed.SlsAnalyticsReporter;
import unnamed.AnalyticsRepository;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RecordingAccuracyFeedbackRepository;
import unnamed.SlsEventReporter;
import unnamed.AnalyticsSlsContextStore;
import unnamed.TelemetryRecordCodec;
import androidx.lifecycle.ViewModel;
import unnamed.SearchRepository;
import unnamed.ClientLogSpec;
import unnamed.UserPreferencesRepository;
import unnamed.AdvancedSecurityChecker;
import unnamed.ConfigRepository;
import unnamed.DeviceIdManager;
import unnamed.UserRepository;
import unnamed.CustomModeInputViewModel;
import unnamed.SlsTransport;
import timber.log.Timber;
import unnamed.SecurityChecker;
import androidx.fragment.app.Fragment;
import unnamed.ConfigRepository2;
import unnamed.SolarHeaderStore;
import unnamed.HeaderInjectorInterceptor;
import unnamed.OrderHistoryViewModel;
import unnamed.AuthInterceptor;
import unnamed.DeviceInfoProvider;
import unnamed.OrderDataSource;
import unnamed.VersionRepository;
import unnamed.ChannelHeaderInterceptor;
import androidx.lifecycle.SavedStateHandle;
import unnamed.VersionViewModel;
import unnamed.SubscriptionRepository;
import unnamed.FeedbackRepository;
import unnamed.AttributeCollector;
import unnamed.AuthManager;
import unnamed.ImagePreloader;
import unnamed.ClientLogFieldPolicy;
import unnamed.FeedbackViewModel;
import unnamed.AuthRepository2;
import unnamed.LoggerManager;
import unnamed.PromotionRepository;
import unnamed.LogEventRouter;
import unnamed.LoggingInterceptor;
import unnamed.ApiClient;
import unnamed.NoiseSummaryLogger;
import unnamed.SignalCounter;
import unnamed.TaskRepository;
import unnamed.GameNameInputViewModel;
import unnamed.ClientLogTransport;
import unnamed.LogProducerFactory;
import unnamed.ActivityRepository;
import unnamed.ObservabilityContextStore;
import unnamed.RuntimeBaseUrlInterceptor;
import unnamed.GameRepository;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import unnamed.ClientNetworkTraceReporter;
import unnamed.AuthRepository;
import unnamed.CertificatePinningManager;
import unnamed.ConfigLock;
import unnamed.ClientTraceIdGenerator;
import unnamed.SlsTree;
import unnamed.TraceInterceptor;

/**
 * Holds only static members and nested component classes. The suppressed warnings cover the
 * unchecked generic casts and Kotlin-internal accesses that the nested providers depend on, since
 * every SwitchingProvider returns its result through an unchecked (T) cast that the compiler
 * cannot verify.
 */
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class DaggerPokerRecorderApplication_HiltComponents_SingletonC {

    // Private, so the outer type is never instantiated and all access goes through builder() and
    // the nested classes.
    private DaggerPokerRecorderApplication_HiltComponents_SingletonC() {}

    // Each call starts an independent graph. Building twice gives two SingletonCImpl objects with
    // two unrelated sets of cached objects, so the same class could end up with one instance per
    // component rather than one per process.
    public static Builder builder() {
        return new Builder(0);
    }

    // Collects the single required input, the ApplicationContextModule that supplies the Android
    // Context to every binding below that takes a context. All other bindings are reached through
    // static module factory methods or plain constructors and need no setter here.
    public static final class Builder {

        /**
         * Stays null until applicationContextModule(...) is called, and build() refuses to proceed
         * while it is null.
         */
        private ApplicationContextModule applicationContextModule;

        public Builder(int unused) {
            this();
        }

        private Builder() {}

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // checkNotNull throws at once on a null argument, so a missing module surfaces here
            // rather than deep inside the first context-dependent binding. Calling the setter
            // again simply replaces the earlier module.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public PokerRecorderApplication_HiltComponents$SingletonC build() {
            // Fails with an exception naming ApplicationContextModule if the setter was never
            // called. On success the SingletonCImpl constructor runs all four initialize methods,
            // so the returned component is fully wired but has not yet created a single
            // application object.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }
    }

    // Creates the retained-scope child that sits between the singleton and each activity. It keeps
    // the singleton reference so the child can reach every shared provider, and a new builder is
    // handed out on each retainedComponentBuilder() call.
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

        private final SingletonCImpl singletonCImpl;

        private SavedStateHandleHolder savedStateHandleHolder;

        public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, int unused) {
            this(singletonCImpl);
        }

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // The holder is mandatory: null is refused here, and build() rejects a builder whose
            // holder was never set.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public PokerRecorderApplication_HiltComponents$ActivityRetainedC build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // Each build() yields a new ActivityRetainedCImpl with its own lifecycle provider,
            // while all of them share the one singleton passed in at construction.
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    // Binds one Activity beneath a given retained component. Both parent references are fixed at
    // construction, so the resulting ActivityCImpl can inject singleton objects and open
    // view-model builders tied to that same retained component.
    public static final class ActivityCBuilder implements ActivityComponentBuilder {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Activity activity;

        public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                int unused) {
            this(singletonCImpl, activityRetainedCImpl);
        }

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public PokerRecorderApplication_HiltComponents$ActivityC build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Requires that activity(...) was called first. Otherwise build() fails with an
            // exception naming Activity instead of returning a half-built component.
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    // Third level down. It carries the singleton, retained and activity components so a fragment
    // component can reuse the activity's view-model factory and open view components beneath
    // itself.
    public static final class FragmentCBuilder implements FragmentComponentBuilder {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, int unused) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public PokerRecorderApplication_HiltComponents$FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // Requires fragment(...) first. The new component keeps the same three parents this
            // builder received, so fragments of one activity share that activity's retained
            // component.
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    // Builds a view component nested under a fragment. It is reached only through
    // FragmentCImpl.viewWithFragmentComponentBuilder(), which passes the full four-level parent
    // chain.
    public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl, int unused) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public PokerRecorderApplication_HiltComponents$ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    // Builds a view component that hangs directly off an activity with no fragment in between, as
    // opened by ActivityCImpl.viewComponentBuilder().
    public static final class ViewCBuilder implements ViewComponentBuilder {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        public ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, int unused) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public PokerRecorderApplication_HiltComponents$ViewC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    // Collects the two per-view-model inputs, a SavedStateHandle and a ViewModelLifecycle, beneath
    // a retained component. It is the only builder with two required setters.
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                int unused) {
            this(singletonCImpl, activityRetainedCImpl);
        }

        private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public PokerRecorderApplication_HiltComponents$ViewModelC build() {
            // The checks run in order, so when both inputs are missing the error names
            // SavedStateHandle, and a missing lifecycle is reported only once the handle is
            // present.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Every build() creates a new ViewModelCImpl, whose providers then construct view
            // models on demand.
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    // Opens a service component directly under the singleton, skipping the retained and activity
    // levels, as returned by serviceComponentBuilder().
    public static final class ServiceCBuilder implements ServiceComponentBuilder {

        private final SingletonCImpl singletonCImpl;

        private Service service;

        public ServiceCBuilder(SingletonCImpl singletonCImpl, int unused) {
            this(singletonCImpl);
        }

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public PokerRecorderApplication_HiltComponents$ServiceC build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    // Holds one provider per application-wide binding. The fields are package-visible so the
    // nested SwitchingProvider and the child components can read them directly. Every field ends
    // up backed by a DoubleCheck-memoized provider, and AuthManager's goes through a
    // DelegateFactory first, so each binding yields the same instance for the life of this
    // component.
    public static final class SingletonCImpl extends PokerRecorderApplication_HiltComponents$SingletonC {

        private final ApplicationContextModule applicationContextModule;

        /**
         * Self-reference passed to each SwitchingProvider. Provider code reads sibling fields
         * through it at get() time rather than capturing values during construction, which is what
         * lets fields be assigned in any order.
         */
        private final SingletonCImpl singletonCImpl = this;

        Provider<Timber.Tree> provideTimberProvider;

        Provider<RuntimeBaseUrlInterceptor> runtimeBaseUrlInterceptorProvider;

        Provider<ClientTraceIdGenerator> clientTraceIdGeneratorProvider;

        Provider<ClientNetworkTraceReporter> clientNetworkTraceReporterProvider;

        Provider<TraceInterceptor> clientTraceInterceptorProvider;

        Provider<DataStore<Preferences>> provideDataStoreProvider;

        Provider<DeviceIdManager> deviceIdManagerProvider;

        /**
         * Typed as DeviceInfoProvider although the field and its entry method use the name
         * deviceInfoManager. Both resolve to the id-13 instance.
         */
        Provider<DeviceInfoProvider> deviceInfoManagerProvider;

        Provider<AuthInterceptor> provideAuthInterceptorProvider;

        Provider<LoggingInterceptor> provideLoggingInterceptorProvider;

        Provider<ChannelHeaderInterceptor> provideChannelInterceptorProvider;

        Provider<AttributionHeaders> attributionHeaderStoreProvider;

        Provider<AttributionInterceptor> provideAttributionInterceptorProvider;

        Provider<SolarHeaderStore> solarHeaderStoreProvider;

        Provider<HeaderInjectorInterceptor> provideSolarInterceptorProvider;

        Provider<CertificatePinningManager> certificatePinningManagerProvider;

        Provider<OkHttpClient> provideOkHttpClientProvider;

        Provider<Gson> provideGsonProvider;

        Provider<Retrofit> provideRetrofitProvider;

        Provider<AuthApiService> provideAuthApiServiceProvider;

        Provider<SubscriptionApiService> provideSubscriptionApiServiceProvider;

        /**
         * Assigned a DelegateFactory in initialize and given its real target only in initialize3.
         * Calling get() before that point fails, and nothing in the constructor calls get(), so
         * the gap is never observed.
         */
        Provider<AuthManager> authManagerProvider;

        /**
         * Typed AuthRepository, and built at id 24. Nearly every repository below takes this
         * object as its second argument, and it reaches AuthManager only through a lazy wrapper.
         */
        Provider<AuthRepository> provideNetworkServiceProvider;

        Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

        Provider<TaskApiService> provideTaskApiServiceProvider;

        Provider<TaskRepository> provideTaskRepositoryProvider;

        Provider<AnalyticsApiService> provideAnalyticsApiServiceProvider;

        Provider<ConfigApiService> provideConfigApiServiceProvider;

        Provider<ConfigRepository> provideConfigRepositoryProvider;

        Provider<UserApiService> provideUserApiServiceProvider;

        Provider<UserRepository> provideUserRepositoryProvider;

        /**
         * A separate binding from the AuthRepository field above. It is built at id 32 from the
         * auth API service, the id-24 object and the DataStore, and it is the object
         * STSTokenService receives.
         */
        Provider<AuthRepository2> provideAuthRepositoryProvider;

        Provider<PromotionApiService> providePromotionApiServiceProvider;

        Provider<PromotionRepository> providePromotionRepositoryProvider;

        Provider<ActivityApiService> provideActivityApiServiceProvider;

        Provider<ActivityRepository> provideActivityRepositoryProvider;

        Provider<RecordingAccuracyFeedbackApiService> provideRecordingAccuracyFeedbackApiServiceProvider;

        Provider<RecordingAccuracyFeedbackRepository> provideRecordingAccuracyFeedbackRepositoryProvider;

        Provider<GiftApiService> provideGiftApiServiceProvider;

        Provider<ApiClient> provideApiClientProvider;

        Provider<UserPreferencesRepository> userPreferencesProvider;

        Provider<ObservabilityContextStore> observabilityContextStoreProvider;

        Provider<ClientLogFieldPolicy> clientLogFieldPolicyProvider;

        Provider<AttributeCollector> clientLogContextStoreProvider;

        Provider<SignalCounter> provideClientLogSummaryAggregatorProvider;

        Provider<STSTokenService> sTSTokenServiceProvider;

        Provider<LogProducerFactory> aliyunSlsProducerClientFactoryProvider;

        Provider<ClientLogSpec> provideClientLogSpecProvider;

        Provider<SlsTransport> provideClientLogSlsTransportProvider;

        Provider<ClientLogTransport> provideClientLogTransportProvider;

        Provider<NoiseSummaryLogger> clientLogStructuredEventWriterProvider;

        Provider<LogEventRouter> clientLogRouterProvider;

        Provider<SlsTree> provideSLSTreeProvider;

        Provider<LoggerManager> provideLoggerManagerProvider;

        Provider<AnalyticsManager> analyticsManagerProvider;

        Provider<AnalyticsSlsContextStore> analyticsSlsContextStoreProvider;

        Provider<TelemetryRecordCodec> analyticsSlsEventFactoryProvider;

        /**
         * The ClientLogSpec type is bound twice. This analytics spec (id 60) and the client-log
         * spec (id 54) live in separate fields, and each feeds its own SlsTransport.
         */
        Provider<ClientLogSpec> provideAnalyticsSpecProvider;

        /**
         * Second SlsTransport binding of the same type, kept apart from the client-log one by its
         * own field. Both share the STSTokenService and LogProducerFactory, but this one receives
         * the analytics spec instead of the client-log spec.
         */
        Provider<SlsTransport> provideAnalyticsSlsTransportProvider;

        Provider<SlsEventReporter> slsAnalyticsReporterImplProvider;

        Provider<SlsAnalyticsReporter> provideSlsAnalyticsReporterProvider;

        Provider<UserAttributeManager> provideUserAttributeManagerProvider;

        Provider<AdvancedSecurityChecker> advancedSecurityCheckerProvider;

        Provider<SignatureVerifier> signatureVerifierProvider;

        Provider<SecurityChecker> securityManagerProvider;

        Provider<AnalyticsRepository> provideAnalyticsRepositoryProvider;

        Provider<AppInjectionRegistry> appInjectionRegistryProvider;

        Provider<TaskManager> provideTaskManagerProvider;

        Provider<SubscriptionService> provideSubscriptionServiceProvider;

        Provider<NetworkMonitorService> provideNetworkMonitorServiceProvider;

        Provider<NetworkDependencyManager> networkDependencyManagerProvider;

        Provider<ConfigRepository2> provideCommonConfigManagerProvider;

        Provider<ImagePreloader> provideImagePreloaderProvider;

        Provider<PokerGameState> providePokerGameStateProvider;

        Provider<InferenceEngineManager> provideInferenceEngineManagerProvider;

        Provider<OSSService> provideOSSServiceProvider;

        Provider<VersionApiService> provideVersionApiServiceProvider;

        Provider<VersionRepository> provideVersionRepositoryProvider;

        Provider<OrderApiService> provideOrderApiServiceProvider;

        Provider<OrderDataSource> provideOrderRepositoryProvider;

        Provider<PromotionService> providePromotionServiceProvider;

        Provider<GameApiService> provideGameApiServiceProvider;

        Provider<GameRepository> provideGameRepositoryProvider;

        Provider<GameService> gameServiceProvider;

        Provider<SearchApiService> provideSearchApiServiceProvider;

        Provider<SearchRepository> provideSearchRepositoryProvider;

        Provider<FeedbackApiService> provideFeedbackApiServiceProvider;

        Provider<FeedbackRepository> provideFeedbackRepositoryProvider;

        /**
         * The initialize methods only create provider objects and never call get(), so the order
         * of assignments inside them does not matter. What does matter is that the AuthManager
         * delegate is set before any get(), and the constructor guarantees this by completing all
         * four steps before returning.
         */
        public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            initialize(applicationContextModuleParam);
            initialize2(applicationContextModuleParam);
            initialize3(applicationContextModuleParam);
            initialize4(applicationContextModuleParam);

        }

        private void initialize(final ApplicationContextModule applicationContextModuleParam) {
            // Ids are keys into SwitchingProvider.get(), not positions. For example, the Timber
            // tree is 0 while the OkHttpClient, assembled from the eight interceptor and pinning
            // providers assigned just above it, is 5. Changing an id here without changing the
            // matching case returns an object of the wrong type, which the unchecked (T) cast lets
            // through until the caller uses it.
            this.provideTimberProvider = DoubleCheck.provider(new SwitchingProvider<Timber.Tree>(singletonCImpl, 0));
            this.runtimeBaseUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<RuntimeBaseUrlInterceptor>(singletonCImpl, 6));
            this.clientTraceIdGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<ClientTraceIdGenerator>(singletonCImpl, 8));
            this.clientNetworkTraceReporterProvider = DoubleCheck.provider(new SwitchingProvider<ClientNetworkTraceReporter>(singletonCImpl, 9));
            this.clientTraceInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<TraceInterceptor>(singletonCImpl, 7));
            this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 11));
            this.deviceIdManagerProvider = DoubleCheck.provider(new SwitchingProvider<DeviceIdManager>(singletonCImpl, 12));
            this.deviceInfoManagerProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfoProvider>(singletonCImpl, 13));
            this.provideAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(singletonCImpl, 10));
            this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<LoggingInterceptor>(singletonCImpl, 14));
            this.provideChannelInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ChannelHeaderInterceptor>(singletonCImpl, 15));
            this.attributionHeaderStoreProvider = DoubleCheck.provider(new SwitchingProvider<AttributionHeaders>(singletonCImpl, 17));
            this.provideAttributionInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AttributionInterceptor>(singletonCImpl, 16));
            this.solarHeaderStoreProvider = DoubleCheck.provider(new SwitchingProvider<SolarHeaderStore>(singletonCImpl, 19));
            this.provideSolarInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HeaderInjectorInterceptor>(singletonCImpl, 18));
            this.certificatePinningManagerProvider = DoubleCheck.provider(new SwitchingProvider<CertificatePinningManager>(singletonCImpl, 20));
            this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
            this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 21));
            this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
            this.provideAuthApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthApiService>(singletonCImpl, 3));
            this.provideSubscriptionApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionApiService>(singletonCImpl, 23));
            // Placeholder for the AuthManager cycle. AuthManager (id 1) needs ApiClient (id 2),
            // which needs the id-24 object, which in turn takes a Lazy<AuthManager>. The
            // placeholder gives that lazy a provider to wrap before the real one exists, and
            // setDelegate in initialize3 completes it.
            this.authManagerProvider = new DelegateFactory<AuthManager>();
            this.provideNetworkServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 24));
            this.provideSubscriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionRepository>(singletonCImpl, 22));
            this.provideTaskApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<TaskApiService>(singletonCImpl, 26));
        }

        private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
            // Continues the singleton wiring with the remaining Retrofit services and
            // repositories, the ApiClient aggregate, user preferences, and the client-log pipeline
            // up to its transports.
            this.provideTaskRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TaskRepository>(singletonCImpl, 25));
            this.provideAnalyticsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsApiService>(singletonCImpl, 27));
            this.provideConfigApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ConfigApiService>(singletonCImpl, 28));
            this.provideConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConfigRepository>(singletonCImpl, 29));
            this.provideUserApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserApiService>(singletonCImpl, 31));
            this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 30));
            this.provideAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository2>(singletonCImpl, 32));
            this.providePromotionApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<PromotionApiService>(singletonCImpl, 34));
            this.providePromotionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PromotionRepository>(singletonCImpl, 33));
            this.provideActivityApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ActivityApiService>(singletonCImpl, 35));
            this.provideActivityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRepository>(singletonCImpl, 36));
            this.provideRecordingAccuracyFeedbackApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<RecordingAccuracyFeedbackApiService>(singletonCImpl, 38));
            this.provideRecordingAccuracyFeedbackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecordingAccuracyFeedbackRepository>(singletonCImpl, 37));
            this.provideGiftApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<GiftApiService>(singletonCImpl, 39));
            this.provideApiClientProvider = DoubleCheck.provider(new SwitchingProvider<ApiClient>(singletonCImpl, 2));
            this.userPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<UserPreferencesRepository>(singletonCImpl, 40));
            this.observabilityContextStoreProvider = DoubleCheck.provider(new SwitchingProvider<ObservabilityContextStore>(singletonCImpl, 45));
            this.clientLogFieldPolicyProvider = DoubleCheck.provider(new SwitchingProvider<ClientLogFieldPolicy>(singletonCImpl, 46));
            this.clientLogContextStoreProvider = DoubleCheck.provider(new SwitchingProvider<AttributeCollector>(singletonCImpl, 44));
            this.provideClientLogSummaryAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<SignalCounter>(singletonCImpl, 48));
            // One STSTokenService is shared by both SLS transports (ids 51 and 59) and by the OSS
            // service (id 75). All three therefore use the same object built on AuthRepository2.
            this.sTSTokenServiceProvider = DoubleCheck.provider(new SwitchingProvider<STSTokenService>(singletonCImpl, 52));
            this.aliyunSlsProducerClientFactoryProvider = DoubleCheck.provider(new SwitchingProvider<LogProducerFactory>(singletonCImpl, 53));
            this.provideClientLogSpecProvider = DoubleCheck.provider(new SwitchingProvider<ClientLogSpec>(singletonCImpl, 54));
            this.provideClientLogSlsTransportProvider = DoubleCheck.provider(new SwitchingProvider<SlsTransport>(singletonCImpl, 51));
            this.provideClientLogTransportProvider = DoubleCheck.provider(new SwitchingProvider<ClientLogTransport>(singletonCImpl, 50));
        }

        private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
            // Adds the logging and analytics consumers, closes the AuthManager delegate, then the
            // security checks and the application-level managers gathered by the injection
            // registry.
            this.clientLogStructuredEventWriterProvider = DoubleCheck.provider(new SwitchingProvider<NoiseSummaryLogger>(singletonCImpl, 49));
            this.clientLogRouterProvider = DoubleCheck.provider(new SwitchingProvider<LogEventRouter>(singletonCImpl, 47));
            this.provideSLSTreeProvider = DoubleCheck.provider(new SwitchingProvider<SlsTree>(singletonCImpl, 43));
            this.provideLoggerManagerProvider = DoubleCheck.provider(new SwitchingProvider<LoggerManager>(singletonCImpl, 42));
            this.analyticsSlsContextStoreProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsSlsContextStore>(singletonCImpl, 57));
            this.analyticsSlsEventFactoryProvider = DoubleCheck.provider(new SwitchingProvider<TelemetryRecordCodec>(singletonCImpl, 58));
            this.provideAnalyticsSpecProvider = DoubleCheck.provider(new SwitchingProvider<ClientLogSpec>(singletonCImpl, 60));
            this.provideAnalyticsSlsTransportProvider = DoubleCheck.provider(new SwitchingProvider<SlsTransport>(singletonCImpl, 59));
            this.slsAnalyticsReporterImplProvider = DoubleCheck.provider(new SwitchingProvider<SlsEventReporter>(singletonCImpl, 56));
            this.provideSlsAnalyticsReporterProvider = DoubleCheck.provider(new SwitchingProvider<SlsAnalyticsReporter>(singletonCImpl, 55));
            this.analyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsManager>(singletonCImpl, 41));
            this.provideUserAttributeManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserAttributeManager>(singletonCImpl, 61));
            // Completes the placeholder from initialize. From here on, authManagerProvider.get()
            // builds AuthManager once through id 1 and returns the cached instance afterwards. A
            // DelegateFactory accepts setDelegate only once, so a second call here would throw.
            DelegateFactory.setDelegate(authManagerProvider, DoubleCheck.provider(new SwitchingProvider<AuthManager>(singletonCImpl, 1)));
            this.advancedSecurityCheckerProvider = DoubleCheck.provider(new SwitchingProvider<AdvancedSecurityChecker>(singletonCImpl, 63));
            this.signatureVerifierProvider = DoubleCheck.provider(new SwitchingProvider<SignatureVerifier>(singletonCImpl, 64));
            this.securityManagerProvider = DoubleCheck.provider(new SwitchingProvider<SecurityChecker>(singletonCImpl, 62));
            this.provideAnalyticsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsRepository>(singletonCImpl, 65));
            this.provideTaskManagerProvider = DoubleCheck.provider(new SwitchingProvider<TaskManager>(singletonCImpl, 67));
            this.provideSubscriptionServiceProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionService>(singletonCImpl, 68));
            this.provideNetworkMonitorServiceProvider = DoubleCheck.provider(new SwitchingProvider<NetworkMonitorService>(singletonCImpl, 69));
            this.networkDependencyManagerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkDependencyManager>(singletonCImpl, 70));
            this.provideCommonConfigManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConfigRepository2>(singletonCImpl, 71));
            this.provideImagePreloaderProvider = DoubleCheck.provider(new SwitchingProvider<ImagePreloader>(singletonCImpl, 72));
            // Registry at id 66. Its dependencies are wrapped lazily, so assigning or even
            // constructing it does not force the fourteen objects it refers to.
            this.appInjectionRegistryProvider = DoubleCheck.provider(new SwitchingProvider<AppInjectionRegistry>(singletonCImpl, 66));
            this.providePokerGameStateProvider = DoubleCheck.provider(new SwitchingProvider<PokerGameState>(singletonCImpl, 73));
        }

        private void initialize4(final ApplicationContextModule applicationContextModuleParam) {
            // Remaining singletons: recording core, OSS, and the version, order, promotion, game,
            // search and feedback stacks used mostly by view models.
            this.provideInferenceEngineManagerProvider = DoubleCheck.provider(new SwitchingProvider<InferenceEngineManager>(singletonCImpl, 74));
            this.provideOSSServiceProvider = DoubleCheck.provider(new SwitchingProvider<OSSService>(singletonCImpl, 75));
            this.provideVersionApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<VersionApiService>(singletonCImpl, 77));
            this.provideVersionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VersionRepository>(singletonCImpl, 76));
            this.provideOrderApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<OrderApiService>(singletonCImpl, 79));
            this.provideOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrderDataSource>(singletonCImpl, 78));
            this.providePromotionServiceProvider = DoubleCheck.provider(new SwitchingProvider<PromotionService>(singletonCImpl, 80));
            this.provideGameApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<GameApiService>(singletonCImpl, 83));
            this.provideGameRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GameRepository>(singletonCImpl, 82));
            this.gameServiceProvider = DoubleCheck.provider(new SwitchingProvider<GameService>(singletonCImpl, 81));
            this.provideSearchApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<SearchApiService>(singletonCImpl, 85));
            this.provideSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(singletonCImpl, 84));
            this.provideFeedbackApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackApiService>(singletonCImpl, 87));
            this.provideFeedbackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackRepository>(singletonCImpl, 86));
        }

        @Override
        public void injectPokerRecorderApplication(PokerRecorderApplication pokerRecorderApplication) {
            injectPokerRecorderApplication2(pokerRecorderApplication);
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // An empty set means no module contributes a value to this multibinding, so the option
            // stays at its default.
            return Collections.EMPTY_SET;
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a fresh builder bound to this singleton, so every retained
            // component sees the same singleton objects.
            return new ActivityRetainedCBuilder(singletonCImpl, 0);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl, 0);
        }

        @Override
        public InferenceEngineManager inferenceEngine() {
            // Entry points like this one return the cached singleton. The first call to any of
            // them may construct a long chain of dependencies, and later calls return immediately.
            return provideInferenceEngineManagerProvider.get();
        }

        @Override
        public NetworkMonitorService networkMonitorService() {
            return provideNetworkMonitorServiceProvider.get();
        }

        @Override
        public PromotionService getPromotionService() {
            return providePromotionServiceProvider.get();
        }

        @Override
        public AuthManager authManager() {
            // The first call builds a large part of the graph: the Retrofit stack (ids 3 to 21),
            // every repository handed to ApiClient, and the analytics and logging chain up to id
            // 61. Later calls return the cached AuthManager.
            return authManagerProvider.get();
        }

        @Override
        public UserPreferencesRepository getUserPreferences() {
            return userPreferencesProvider.get();
        }

        @Override
        public DeviceIdManager deviceIdManager() {
            return deviceIdManagerProvider.get();
        }

        @Override
        public OSSService ossService() {
            return provideOSSServiceProvider.get();
        }

        @Override
        public ConfigRepository2 commonConfigManager() {
            return provideCommonConfigManagerProvider.get();
        }

        @Override
        public ConfigApiService configApiService() {
            return provideConfigApiServiceProvider.get();
        }

        @Override
        public PokerGameState gameState() {
            return providePokerGameStateProvider.get();
        }

        @Override
        public VersionRepository versionRepository() {
            return provideVersionRepositoryProvider.get();
        }

        @Override
        public ImagePreloader imagePreloader() {
            return provideImagePreloaderProvider.get();
        }

        @Override
        public UserAttributeManager userAttributeManager() {
            return provideUserAttributeManagerProvider.get();
        }

        @Override
        public ObservabilityContextStore observabilityContextStore() {
            return observabilityContextStoreProvider.get();
        }

        @Override
        public AppInjectionRegistry appInjectionRegistry() {
            return appInjectionRegistryProvider.get();
        }

        @Override
        public DeviceInfoProvider deviceInfoManager() {
            return deviceInfoManagerProvider.get();
        }

        @Override
        public UserAttributeManager getUserAttributeManager() {
            // Uses the same provider as userAttributeManager(), so both entry points return one
            // shared instance.
            return provideUserAttributeManagerProvider.get();
        }

        @Override
        public OrderDataSource getOrderRepository() {
            return provideOrderRepositoryProvider.get();
        }

        private PokerRecorderApplication injectPokerRecorderApplication2(
                PokerRecorderApplication instance) {
            // Fields are injected in this order, so the Timber tree exists before AuthManager,
            // whose construction builds the network, analytics and logging graph. By the time
            // analyticsManager is injected it is already cached and is the same object AuthManager
            // received.
            PokerRecorderApplication_MembersInjector.injectTimber(instance, provideTimberProvider.get());
            PokerRecorderApplication_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
            PokerRecorderApplication_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
            // This is the same id-24 object every repository received, not a new one.
            PokerRecorderApplication_MembersInjector.injectNetworkService(instance, provideNetworkServiceProvider.get());
            PokerRecorderApplication_MembersInjector.injectSecurityManager(instance, securityManagerProvider.get());
            PokerRecorderApplication_MembersInjector.injectAnalyticsRepository(instance, provideAnalyticsRepositoryProvider.get());
            PokerRecorderApplication_MembersInjector.injectObservabilityContextStore(instance, observabilityContextStoreProvider.get());
            return instance;
        }

        /**
         * A single Provider class stands in for every singleton binding, with the id chosen at
         * construction picking one case in get(). Instances do not cache anything themselves;
         * caching comes from the DoubleCheck wrapper around each one, so calling get() on a bare
         * SwitchingProvider would construct a new object every time.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {

            private final SingletonCImpl singletonCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @SuppressWarnings({
                "unchecked",
                "rawtypes",
                "KotlinInternal",
                "KotlinInternalInJava",
                "cast",
                "deprecation"
            })
            @Override
            public T get() {
                // Each case resolves its dependencies by calling get() on sibling fields, so the
                // first request for a binding recursively builds everything beneath it that is not
                // yet cached.
                switch (id) {
                    case 0: {
                        return (T) NetworkModule_ProvideTimberFactory.provideTimber();
                    }

                    case 1: {
                        // Calls get() on six other singleton providers. Because ApiClient and
                        // AnalyticsManager appear here, this single case triggers most of the
                        // graph on first use.
                        return (T) new AuthManager(singletonCImpl.provideApiClientProvider.get(), singletonCImpl.userPreferencesProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.provideAuthInterceptorProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideUserAttributeManagerProvider.get());
                    }

                    case 2: {
                        // Receives sixteen dependencies: fourteen Retrofit-backed services or
                        // repositories, the device id manager and the DataStore. Every
                        // Retrofit-created service shares the single Retrofit from id 4, so they
                        // all go through the same OkHttpClient.
                        return (T) NetworkModule_ProvideApiClientFactory.provideApiClient(singletonCImpl.provideAuthApiServiceProvider.get(), singletonCImpl.provideSubscriptionRepositoryProvider.get(), singletonCImpl.provideTaskRepositoryProvider.get(), singletonCImpl.provideAnalyticsApiServiceProvider.get(), singletonCImpl.provideConfigApiServiceProvider.get(), singletonCImpl.provideConfigRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.providePromotionRepositoryProvider.get(), singletonCImpl.provideActivityApiServiceProvider.get(), singletonCImpl.provideActivityRepositoryProvider.get(), singletonCImpl.provideRecordingAccuracyFeedbackRepositoryProvider.get(), singletonCImpl.provideGiftApiServiceProvider.get(), singletonCImpl.deviceIdManagerProvider.get(), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 3: {
                        return (T) NetworkModule_ProvideAuthApiServiceFactory.provideAuthApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 4: {
                        // Combines the OkHttpClient (id 5) with Gson (id 21). The same Gson
                        // instance is also given to TelemetryRecordCodec at id 58.
                        return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());
                    }

                    case 5: {
                        // The eight arguments are passed in a fixed order: the base-URL, trace,
                        // auth, logging, channel, attribution and header-injector interceptors,
                        // then the pinning manager. How they are arranged on the client is decided
                        // inside the module method.
                        return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.runtimeBaseUrlInterceptorProvider.get(), singletonCImpl.clientTraceInterceptorProvider.get(), singletonCImpl.provideAuthInterceptorProvider.get(), singletonCImpl.provideLoggingInterceptorProvider.get(), singletonCImpl.provideChannelInterceptorProvider.get(), singletonCImpl.provideAttributionInterceptorProvider.get(), singletonCImpl.provideSolarInterceptorProvider.get(), singletonCImpl.certificatePinningManagerProvider.get());
                    }

                    case 6: {
                        return (T) new RuntimeBaseUrlInterceptor();
                    }

                    case 7: {
                        // The generator and reporter are singletons, so every traced request
                        // shares one generator and one reporter.
                        return (T) new TraceInterceptor(singletonCImpl.clientTraceIdGeneratorProvider.get(), singletonCImpl.clientNetworkTraceReporterProvider.get());
                    }

                    case 8: {
                        return (T) new ClientTraceIdGenerator();
                    }

                    case 9: {
                        return (T) new ClientNetworkTraceReporter();
                    }

                    case 10: {
                        // Takes the DataStore, the device id manager and the device info provider.
                        // All three are the same instances used elsewhere, and the DataStore in
                        // particular is shared with UserPreferencesRepository (id 40) and several
                        // repositories.
                        return (T) NetworkModule_ProvideAuthInterceptorFactory.provideAuthInterceptor(singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.deviceIdManagerProvider.get(), singletonCImpl.deviceInfoManagerProvider.get());
                    }

                    case 11: {
                        // The single DataStore<Preferences> for the component, created from the
                        // application context. Every binding that takes a DataStore receives this
                        // instance.
                        return (T) NetworkModule_ProvideDataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    }

                    case 12: {
                        return (T) new DeviceIdManager(singletonCImpl.provideDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    }

                    case 13: {
                        // static read kept for class initialization
                        Object companion = DeviceInfoProvider.Companion;
                        // DeviceInfoProvider, like DeviceIdManager at id 12, takes the shared
                        // DataStore together with the application context.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
                        return (T) new DeviceInfoProvider(singletonCImpl.provideDataStoreProvider.get(), context);
                    }

                    case 14: {
                        return (T) NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();
                    }

                    case 15: {
                        return (T) NetworkModule_ProvideChannelInterceptorFactory.provideChannelInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    }

                    case 16: {
                        // The AttributionHeaders given to this interceptor is the same instance
                        // AnalyticsManager receives at id 41, so both see the same stored values.
                        return (T) NetworkModule_ProvideAttributionInterceptorFactory.provideAttributionInterceptor(singletonCImpl.attributionHeaderStoreProvider.get());
                    }

                    case 17: {
                        return (T) new AttributionHeaders();
                    }

                    case 18: {
                        // The SolarHeaderStore is likewise shared between this interceptor and
                        // AnalyticsManager.
                        return (T) NetworkModule_ProvideSolarInterceptorFactory.provideSolarInterceptor(singletonCImpl.solarHeaderStoreProvider.get());
                    }

                    case 19: {
                        return (T) new SolarHeaderStore();
                    }

                    case 20: {
                        // static read kept for class initialization
                        Object companion = CertificatePinningManager.Companion;
                        // The context is checked for null, so a component whose module yields no
                        // context fails here before the pinning manager is created.
                        Intrinsics.checkNotNullParameter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), "context");
                        return (T) new CertificatePinningManager();
                    }

                    case 21: {
                        return (T) NetworkModule_ProvideGsonFactory.provideGson();
                    }

                    case 22: {
                        // Repositories follow one pattern from here on: their Retrofit service
                        // plus the shared id-24 object. For example, the subscription repository
                        // pairs id 23 with id 24.
                        return (T) NetworkModule_ProvideSubscriptionRepositoryFactory.provideSubscriptionRepository(singletonCImpl.provideSubscriptionApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 23: {
                        return (T) NetworkModule_ProvideSubscriptionApiServiceFactory.provideSubscriptionApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 24: {
                        // The AuthManager argument is a Lazy over the delegate provider. The
                        // object can therefore be built while AuthManager is still under
                        // construction, and AuthManager is only created, or fetched from cache,
                        // when the lazy is first dereferenced.
                        return (T) NetworkModule_ProvideNetworkServiceFactory.provideNetworkService(singletonCImpl.provideRetrofitProvider.get(), singletonCImpl.provideDataStoreProvider.get(), DoubleCheck.<AuthManager>lazy(singletonCImpl.authManagerProvider));
                    }

                    case 25: {
                        return (T) NetworkModule_ProvideTaskRepositoryFactory.provideTaskRepository(singletonCImpl.provideTaskApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 26: {
                        return (T) NetworkModule_ProvideTaskApiServiceFactory.provideTaskApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 27: {
                        return (T) NetworkModule_ProvideAnalyticsApiServiceFactory.provideAnalyticsApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 28: {
                        return (T) NetworkModule_ProvideConfigApiServiceFactory.provideConfigApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 29: {
                        return (T) NetworkModule_ProvideConfigRepositoryFactory.provideConfigRepository(singletonCImpl.provideConfigApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 30: {
                        return (T) NetworkModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.provideUserApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 31: {
                        return (T) NetworkModule_ProvideUserApiServiceFactory.provideUserApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 32: {
                        // Unlike the other repositories it also takes the DataStore. It is the
                        // sole dependency of STSTokenService (id 52).
                        return (T) NetworkModule_ProvideAuthRepositoryFactory.provideAuthRepository(singletonCImpl.provideAuthApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get(), singletonCImpl.provideDataStoreProvider.get());
                    }

                    case 33: {
                        return (T) NetworkModule_ProvidePromotionRepositoryFactory.providePromotionRepository(singletonCImpl.providePromotionApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 34: {
                        return (T) NetworkModule_ProvidePromotionApiServiceFactory.providePromotionApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 35: {
                        return (T) NetworkModule_ProvideActivityApiServiceFactory.provideActivityApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 36: {
                        return (T) NetworkModule_ProvideActivityRepositoryFactory.provideActivityRepository(singletonCImpl.provideActivityApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 37: {
                        return (T) NetworkModule_ProvideRecordingAccuracyFeedbackRepositoryFactory.provideRecordingAccuracyFeedbackRepository(singletonCImpl.provideRecordingAccuracyFeedbackApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 38: {
                        return (T) NetworkModule_ProvideRecordingAccuracyFeedbackApiServiceFactory.provideRecordingAccuracyFeedbackApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 39: {
                        return (T) NetworkModule_ProvideGiftApiServiceFactory.provideGiftApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 40: {
                        // The preferences repository built here is also given to AuthManager and
                        // to AnalyticsSlsContextStore (id 57).
                        return (T) new UserPreferencesRepository(singletonCImpl.provideDataStoreProvider.get());
                    }

                    case 41: {
                        // static read kept for class initialization
                        boolean enabled = AnalyticsManager.trackingEnabled;
                        // Five dependencies: the logger manager, both header stores shared with
                        // the interceptors, the SLS analytics reporter and the analytics context
                        // store. Together they pull in the whole logging and analytics subgraph on
                        // first use.
                        return (T) new AnalyticsManager(singletonCImpl.provideLoggerManagerProvider.get(), singletonCImpl.attributionHeaderStoreProvider.get(), singletonCImpl.solarHeaderStoreProvider.get(), singletonCImpl.provideSlsAnalyticsReporterProvider.get(), singletonCImpl.analyticsSlsContextStoreProvider.get());
                    }

                    case 42: {
                        return (T) LoggerModule_ProvideLoggerManagerFactory.provideLoggerManager(singletonCImpl.provideSLSTreeProvider.get());
                    }

                    case 43: {
                        // The collector, router and transport passed here are the instances the
                        // router itself also receives, so events from the tree and from the router
                        // end up on one ClientLogTransport.
                        return (T) LoggerModule_ProvideSLSTreeFactory.provideSLSTree(singletonCImpl.clientLogContextStoreProvider.get(), singletonCImpl.clientLogRouterProvider.get(), singletonCImpl.provideClientLogTransportProvider.get());
                    }

                    case 44: {
                        // Combines the ObservabilityContextStore, which is also injected into the
                        // application and UserAttributeManager, with the client-log field policy.
                        return (T) new AttributeCollector(singletonCImpl.observabilityContextStoreProvider.get(), singletonCImpl.clientLogFieldPolicyProvider.get());
                    }

                    case 45: {
                        return (T) new ObservabilityContextStore();
                    }

                    case 46: {
                        return (T) new ClientLogFieldPolicy();
                    }

                    case 47: {
                        // The ConfigLock is constructed fresh here and is not a shared binding.
                        // NoiseSummaryLogger at id 49 gets its own ConfigLock with a different
                        // argument, while the collector, field policy and transport are shared by
                        // both.
                        return (T) new LogEventRouter(singletonCImpl.clientLogContextStoreProvider.get(), singletonCImpl.clientLogFieldPolicyProvider.get(), new ConfigLock(14), singletonCImpl.provideClientLogSummaryAggregatorProvider.get(), singletonCImpl.clientLogStructuredEventWriterProvider.get(), singletonCImpl.provideClientLogTransportProvider.get());
                    }

                    case 48: {
                        return (T) LoggerModule_ProvideClientLogSummaryAggregatorFactory.provideClientLogSummaryAggregator();
                    }

                    case 49: {
                        return (T) new NoiseSummaryLogger(singletonCImpl.clientLogContextStoreProvider.get(), singletonCImpl.clientLogFieldPolicyProvider.get(), new ConfigLock(13), singletonCImpl.provideClientLogTransportProvider.get());
                    }

                    case 50: {
                        // Wraps the client-log SlsTransport from id 51. The resulting transport is
                        // the single instance shared by the tree, the router and the summary
                        // logger.
                        return (T) LoggerModule_ProvideClientLogTransportFactory.provideClientLogTransport(singletonCImpl.provideClientLogSlsTransportProvider.get());
                    }

                    case 51: {
                        // Uses the client-log spec (id 54), whereas the analytics transport at id
                        // 59 gets the analytics spec. Both use the same token service and producer
                        // factory.
                        return (T) LoggerModule_ProvideClientLogSlsTransportFactory.provideClientLogSlsTransport(singletonCImpl.sTSTokenServiceProvider.get(), singletonCImpl.aliyunSlsProducerClientFactoryProvider.get(), singletonCImpl.provideClientLogSpecProvider.get());
                    }

                    case 52: {
                        return (T) new STSTokenService(singletonCImpl.provideAuthRepositoryProvider.get());
                    }

                    case 53: {
                        // One LogProducerFactory built from the application context serves both
                        // SLS transports.
                        return (T) new LogProducerFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    }

                    case 54: {
                        return (T) LoggerModule_ProvideClientLogSpecFactory.provideClientLogSpec();
                    }

                    case 55: {
                        return (T) LoggerModule_ProvideSlsAnalyticsReporterFactory.provideSlsAnalyticsReporter(singletonCImpl.slsAnalyticsReporterImplProvider.get());
                    }

                    case 56: {
                        // The context store here is the same instance AnalyticsManager receives,
                        // and the device info provider is the one AuthInterceptor uses.
                        return (T) new SlsEventReporter(singletonCImpl.analyticsSlsContextStoreProvider.get(), singletonCImpl.deviceInfoManagerProvider.get(), singletonCImpl.analyticsSlsEventFactoryProvider.get(), singletonCImpl.provideAnalyticsSlsTransportProvider.get());
                    }

                    case 57: {
                        // Draws on the application context, user preferences and the shared
                        // ObservabilityContextStore.
                        return (T) new AnalyticsSlsContextStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userPreferencesProvider.get(), singletonCImpl.observabilityContextStoreProvider.get());
                    }

                    case 58: {
                        return (T) new TelemetryRecordCodec(singletonCImpl.provideGsonProvider.get());
                    }

                    case 59: {
                        return (T) LoggerModule_ProvideAnalyticsSlsTransportFactory.provideAnalyticsSlsTransport(singletonCImpl.sTSTokenServiceProvider.get(), singletonCImpl.aliyunSlsProducerClientFactoryProvider.get(), singletonCImpl.provideAnalyticsSpecProvider.get());
                    }

                    case 60: {
                        return (T) LoggerModule_ProvideAnalyticsSpecFactory.provideAnalyticsSpec();
                    }

                    case 61: {
                        // Its collector and SLS tree are the instances the logging pipeline
                        // already uses, so attributes set through it land in the same context.
                        return (T) LoggerModule_ProvideUserAttributeManagerFactory.provideUserAttributeManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.clientLogContextStoreProvider.get(), singletonCImpl.observabilityContextStoreProvider.get(), singletonCImpl.provideSLSTreeProvider.get());
                    }

                    case 62: {
                        // Combines the application context with the two checkers built at ids 63
                        // and 64. Each is a singleton, so repeated security checks reuse them.
                        return (T) new SecurityChecker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.advancedSecurityCheckerProvider.get(), singletonCImpl.signatureVerifierProvider.get());
                    }

                    case 63: {
                        // As with id 20, the context is only checked for null, and construction
                        // takes no arguments.
                        Intrinsics.checkNotNullParameter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), "context");
                        return (T) new AdvancedSecurityChecker();
                    }

                    case 64: {
                        // static read kept for class initialization
                        Object companion = SignatureVerifier.Companion;
                        return (T) new SignatureVerifier(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    }

                    case 65: {
                        return (T) NetworkModule_ProvideAnalyticsRepositoryFactory.provideAnalyticsRepository(singletonCImpl.provideAnalyticsApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 66: {
                        // All fourteen dependencies are wrapped in DoubleCheck.lazy, so building
                        // the registry constructs none of them. Because each wrapped provider is
                        // itself memoized, a lazy's first get() returns the same singleton that
                        // direct injection would give.
                        return (T) new AppInjectionRegistry(DoubleCheck.lazy(singletonCImpl.analyticsManagerProvider), DoubleCheck.lazy(singletonCImpl.authManagerProvider), DoubleCheck.lazy(singletonCImpl.deviceIdManagerProvider), DoubleCheck.lazy(singletonCImpl.deviceInfoManagerProvider), DoubleCheck.lazy(singletonCImpl.provideTaskManagerProvider), DoubleCheck.lazy(singletonCImpl.provideSubscriptionServiceProvider), DoubleCheck.lazy(singletonCImpl.provideNetworkServiceProvider), DoubleCheck.lazy(singletonCImpl.provideNetworkMonitorServiceProvider), DoubleCheck.lazy(singletonCImpl.networkDependencyManagerProvider), DoubleCheck.lazy(singletonCImpl.provideCommonConfigManagerProvider), DoubleCheck.lazy(singletonCImpl.provideImagePreloaderProvider), DoubleCheck.lazy(singletonCImpl.provideLoggerManagerProvider), DoubleCheck.lazy(singletonCImpl.provideSLSTreeProvider), DoubleCheck.lazy(singletonCImpl.provideUserAttributeManagerProvider));
                    }

                    case 67: {
                        // Task, subscription and network-monitor services come from module methods
                        // that need only the application context.
                        return (T) TaskManagerModule_ProvideTaskManagerFactory.provideTaskManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    }

                    case 68: {
                        return (T) SubscriptionModule_ProvideSubscriptionServiceFactory.provideSubscriptionService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    }

                    case 69: {
                        return (T) NetworkModule_ProvideNetworkMonitorServiceFactory.provideNetworkMonitorService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    }

                    case 70: {
                        // Shares the NetworkMonitorService singleton from id 69, which is also the
                        // one injected into MainActivity.
                        return (T) new NetworkDependencyManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideNetworkMonitorServiceProvider.get());
                    }

                    case 71: {
                        return (T) CommonConfigModule_ProvideCommonConfigManagerFactory.provideCommonConfigManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideConfigRepositoryProvider.get());
                    }

                    case 72: {
                        // Takes the ConfigRepository2 from id 71, which itself wraps the
                        // ConfigRepository from id 29.
                        return (T) ImagePreloaderModule_ProvideImagePreloaderFactory.provideImagePreloader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCommonConfigManagerProvider.get());
                    }

                    case 73: {
                        return (T) RecordingCoreModule_ProvidePokerGameStateFactory.providePokerGameState(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    }

                    case 74: {
                        return (T) RecordingCoreModule_ProvideInferenceEngineManagerFactory.provideInferenceEngineManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    }

                    case 75: {
                        // Reuses the STSTokenService shared with the SLS transports.
                        return (T) NetworkModule_ProvideOSSServiceFactory.provideOSSService(singletonCImpl.sTSTokenServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    }

                    case 76: {
                        return (T) NetworkModule_ProvideVersionRepositoryFactory.provideVersionRepository(singletonCImpl.provideVersionApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 77: {
                        return (T) NetworkModule_ProvideVersionApiServiceFactory.provideVersionApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 78: {
                        return (T) NetworkModule_ProvideOrderRepositoryFactory.provideOrderRepository(singletonCImpl.provideOrderApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 79: {
                        return (T) NetworkModule_ProvideOrderApiServiceFactory.provideOrderApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 80: {
                        // Needs ApiClient, AuthManager and the subscription service, so its first
                        // use can trigger the AuthManager chain if that has not run yet.
                        return (T) PromotionModule_ProvidePromotionServiceFactory.providePromotionService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiClientProvider.get(), singletonCImpl.authManagerProvider.get(), singletonCImpl.provideSubscriptionServiceProvider.get());
                    }

                    case 81: {
                        // GameService depends on GameRepository (id 82), which uses GameApiService
                        // (id 83) and the shared id-24 object.
                        return (T) new GameService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGameRepositoryProvider.get());
                    }

                    case 82: {
                        return (T) NetworkModule_ProvideGameRepositoryFactory.provideGameRepository(singletonCImpl.provideGameApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 83: {
                        return (T) NetworkModule_ProvideGameApiServiceFactory.provideGameApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 84: {
                        return (T) NetworkModule_ProvideSearchRepositoryFactory.provideSearchRepository(singletonCImpl.provideSearchApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 85: {
                        return (T) NetworkModule_ProvideSearchApiServiceFactory.provideSearchApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    case 86: {
                        return (T) NetworkModule_ProvideFeedbackRepositoryFactory.provideFeedbackRepository(singletonCImpl.provideFeedbackApiServiceProvider.get(), singletonCImpl.provideNetworkServiceProvider.get());
                    }

                    case 87: {
                        return (T) NetworkModule_ProvideFeedbackApiServiceFactory.provideFeedbackApiService(singletonCImpl.provideRetrofitProvider.get());
                    }

                    default: {
                        // Reached only when a provider was given an id with no case. Every id from
                        // 0 to 87 is handled, so hitting this branch means an initialize method
                        // and this switch disagree.
                        throw new AssertionError(id);
                    }
                }
            }
        }
    }

    // Child component for state that outlives one Activity instance. Its only binding of its own
    // is the retained lifecycle, and it creates activity and view-model children.
    public static final class ActivityRetainedCImpl extends PokerRecorderApplication_HiltComponents$ActivityRetainedC {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
                SavedStateHandleHolder savedStateHandleHolderParam) {
            this.singletonCImpl = singletonCImpl;
            initialize(savedStateHandleHolderParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            // Memoized, so each retained component hands out one ActivityRetainedLifecycle for its
            // whole life.
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder per activity, sharing this retained component and the singleton.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Same id-switch scheme as the singleton's provider, but with a single case.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {

            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings({
                "unchecked",
                "rawtypes",
                "KotlinInternal",
                "KotlinInternalInJava",
                "cast",
                "deprecation"
            })
            @Override
            public T get() {
                switch (id) {
                    case 0: {
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    }

                    default: {
                        // Only id 0 is ever constructed in this component, so any other id is a
                        // wiring mismatch.
                        throw new AssertionError(id);
                    }
                }
            }
        }
    }

    // Service-level child that keeps a reference to the singleton and exposes no injection methods
    // of its own.
    public static final class ServiceCImpl extends PokerRecorderApplication_HiltComponents$ServiceC {

        private final SingletonCImpl singletonCImpl;

        private final ServiceCImpl serviceCImpl = this;

        public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;


        }
    }

    // Innermost view component; it stores its four parents and defines no bindings.
    public static final class ViewWithFragmentCImpl extends PokerRecorderApplication_HiltComponents$ViewWithFragmentC {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;


        }
    }

    // Fragment-level child. It defines no bindings and forwards view-model requests to its
    // activity.
    public static final class FragmentCImpl extends PokerRecorderApplication_HiltComponents$FragmentC {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity, so a fragment's view models come from the same key set
            // and builder chain as its activity's.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes itself as the fragment parent of the new view component.
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
        }
    }

    // Activity-level view component with no bindings of its own.
    public static final class ViewCImpl extends PokerRecorderApplication_HiltComponents$ViewC {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final ViewCImpl viewCImpl = this;

        public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }
    }

    // Activity-level child that performs field injection for the five activity types and provides
    // the view-model factory plumbing.
    public static final class ActivityCImpl extends PokerRecorderApplication_HiltComponents$ActivityC {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl = this;

        public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            // Each public inject method forwards to a private helper that returns the instance
            // after filling its fields.
            injectMainActivity2(mainActivity);
        }

        @Override
        public void injectPhoneInputActivity(PhoneInputActivity phoneInputActivity) {
            injectPhoneInputActivity2(phoneInputActivity);
        }

        @Override
        public void injectVerificationCodeActivity(
                VerificationCodeActivity verificationCodeActivity) {
            injectVerificationCodeActivity2(verificationCodeActivity);
        }

        @Override
        public void injectWebViewActivity(WebViewActivity webViewActivity) {
            injectWebViewActivity2(webViewActivity);
        }

        @Override
        public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
            injectWelcomeActivity2(welcomeActivity);
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Keyed by class-name strings rather than Class objects; LazyClassKeyMap matches them
            // against the Class used for lookups. Capacity 7 matches the seven names added. This
            // list must stay in step with getHiltViewModelMap, or a name listed in one but not the
            // other leaves that view model unrecognised or without a provider.
            MapBuilder builder = MapBuilder.newMapBuilder(7);
            Boolean included = Boolean.TRUE;
            builder = builder.put("unnamed.SubscriptionPlansViewModel", included);
            builder = builder.put("unnamed.CustomModeInputViewModel", included);
            builder = builder.put("unnamed.FeedbackViewModel", included);
            return LazyClassKeyMap.of(builder.put("unnamed.GameNameInputViewModel", included).put("unnamed.OrderHistoryViewModel", included).put("unnamed.SubscriptionViewModel", included).put("unnamed.VersionViewModel", included).build());
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Returns a fresh view-model builder tied to this activity's retained component.
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a new factory on every call, pairing the key map with a new
            // ViewModelCBuilder, so each factory creates its own ViewModelCImpl when a view model
            // is requested.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0));
        }

        private MainActivity injectMainActivity2(MainActivity instance) {
            // Injects four singletons through the members injector: AuthManager, the network
            // monitor, the id-24 object and PromotionService.
            MainActivity_MembersInjector.injectAuthManager(instance, singletonCImpl.authManagerProvider.get());
            MainActivity_MembersInjector.injectNetworkMonitorService(instance, singletonCImpl.provideNetworkMonitorServiceProvider.get());
            MainActivity_MembersInjector.injectNetworkService(instance, singletonCImpl.provideNetworkServiceProvider.get());
            MainActivity_MembersInjector.injectPromotionService(instance, singletonCImpl.providePromotionServiceProvider.get());
            return instance;
        }

        private PhoneInputActivity injectPhoneInputActivity2(PhoneInputActivity instance) {
            // Assigns the public field directly. The AuthManager is the same singleton
            // VerificationCodeActivity and MainActivity receive.
            instance.authManager = singletonCImpl.authManagerProvider.get();
            return instance;
        }

        private VerificationCodeActivity injectVerificationCodeActivity2(
                VerificationCodeActivity instance) {
            instance.authManager = singletonCImpl.authManagerProvider.get();
            return instance;
        }

        private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
            // Assigns the shared AnalyticsManager directly to the public field.
            instance.analyticsManager = singletonCImpl.analyticsManagerProvider.get();
            return instance;
        }

        private WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
            instance.analyticsManager = singletonCImpl.analyticsManagerProvider.get();
            // The result is discarded. The call only ensures the singleton LoggerManager, and with
            // it the SLS tree chain, exists once this activity is injected.
            singletonCImpl.provideLoggerManagerProvider.get();
            return instance;
        }
    }

    // Per-view-model child. Its providers are not memoized, so each get() constructs a new view
    // model from singleton dependencies.
    public static final class ViewModelCImpl extends PokerRecorderApplication_HiltComponents$ViewModelC {

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl = this;

        /**
         * Named for an activity subscription view model but typed SubscriptionPlansViewModel; its
         * key in the map below is that class's name.
         */
        Provider<SubscriptionPlansViewModel> activitySubscriptionViewModelProvider;

        Provider<CustomModeInputViewModel> customModeInputViewModelProvider;

        Provider<FeedbackViewModel> feedbackViewModelProvider;

        Provider<GameNameInputViewModel> gameNameInputViewModelProvider;

        Provider<OrderHistoryViewModel> orderHistoryViewModelProvider;

        Provider<SubscriptionViewModel> subscriptionViewModelProvider;

        Provider<VersionViewModel> versionViewModelProvider;

        public ViewModelCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                final ViewModelLifecycle viewModelLifecycleParam) {
            // These providers are not wrapped in DoubleCheck, so caching a view model is left to
            // the caller that requested it.
            this.activitySubscriptionViewModelProvider = new SwitchingProvider<SubscriptionPlansViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.customModeInputViewModelProvider = new SwitchingProvider<CustomModeInputViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.feedbackViewModelProvider = new SwitchingProvider<FeedbackViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.gameNameInputViewModelProvider = new SwitchingProvider<GameNameInputViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.orderHistoryViewModelProvider = new SwitchingProvider<OrderHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.subscriptionViewModelProvider = new SwitchingProvider<SubscriptionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.versionViewModelProvider = new SwitchingProvider<VersionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // An empty map means none of these view models uses assisted construction.
            return Collections.EMPTY_MAP;
        }

        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // Same seven class names, in the same order as getViewModelKeys, each mapped to its
            // provider.
            MapBuilder builder = MapBuilder.newMapBuilder(7);
            builder = builder.put("unnamed.SubscriptionPlansViewModel", activitySubscriptionViewModelProvider);
            builder = builder.put("unnamed.CustomModeInputViewModel", customModeInputViewModelProvider);
            builder = builder.put("unnamed.FeedbackViewModel", feedbackViewModelProvider);
            return LazyClassKeyMap.of(builder.put("unnamed.GameNameInputViewModel", gameNameInputViewModelProvider)
                    .put("unnamed.OrderHistoryViewModel", orderHistoryViewModelProvider).put("unnamed.SubscriptionViewModel", subscriptionViewModelProvider)
                    .put("unnamed.VersionViewModel", versionViewModelProvider).build());
        }

        /**
         * Id-switch provider for the seven view models. Each case reads singleton providers
         * through singletonCImpl and returns a new instance.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {

            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings({
                "unchecked",
                "rawtypes",
                "KotlinInternal",
                "KotlinInternalInJava",
                "cast",
                "deprecation"
            })
            @Override
            public T get() {
                switch (id) {
                    case 0: {
                        // SubscriptionPlansViewModel and SubscriptionViewModel (case 5) take
                        // identical arguments: the subscription repository, the GameService
                        // singleton and the application context.
                        return (T) new SubscriptionPlansViewModel(singletonCImpl.provideSubscriptionRepositoryProvider.get(), singletonCImpl.gameServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    }

                    case 1: {
                        // CustomModeInputViewModel and GameNameInputViewModel both receive the
                        // single SearchRepository, so they share its state.
                        return (T) new CustomModeInputViewModel(singletonCImpl.provideSearchRepositoryProvider.get());
                    }

                    case 2: {
                        // Combines the OSS service, which relies on the shared STSTokenService,
                        // with the feedback repository.
                        return (T) new FeedbackViewModel(singletonCImpl.provideOSSServiceProvider.get(), singletonCImpl.provideFeedbackRepositoryProvider.get());
                    }

                    case 3: {
                        return (T) new GameNameInputViewModel(singletonCImpl.provideSearchRepositoryProvider.get());
                    }

                    case 4: {
                        return (T) new OrderHistoryViewModel(singletonCImpl.provideOrderRepositoryProvider.get());
                    }

                    case 5: {
                        return (T) new SubscriptionViewModel(singletonCImpl.provideSubscriptionRepositoryProvider.get(), singletonCImpl.gameServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    }

                    case 6: {
                        // The version repository is a singleton, so every VersionViewModel reads
                        // through the same instance.
                        return (T) new VersionViewModel(singletonCImpl.provideVersionRepositoryProvider.get());
                    }

                    default: {
                        // Ids 0 to 6 are the only ones assigned in initialize, so any other id
                        // means the two places disagree.
                        throw new AssertionError(id);
                    }
                }
            }
        }
    }
}
