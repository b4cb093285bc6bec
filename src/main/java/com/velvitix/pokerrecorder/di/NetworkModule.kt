/*
 * Builds the app's networking graph for Hilt's singleton component, so each provided object is
 * created once and shared. A Preferences DataStore named user_prefs feeds the auth interceptor,
 * the AuthRepository network service, AuthRepository2 and ApiClient; it is created on first access
 * after the credential-store migration and then a SharedPreferences copy of only the listed keys.
 * Seven interceptors are chained into one OkHttpClient, which may be rebuilt with certificate
 * pinning. That client, with a lenient, null-serializing Gson, backs one Retrofit. Every API
 * interface is created from that Retrofit, each repository pairs one API with the shared
 * AuthRepository, and ApiClient gathers many of them.
 */
package com.velvitix.pokerrecorder.di

import android.content.Context
import com.velvitix.pokerrecorder.network.api.ActivityApiService
import com.velvitix.pokerrecorder.network.api.AnalyticsApiService
import com.velvitix.pokerrecorder.network.api.AuthApiService
import com.velvitix.pokerrecorder.network.api.ConfigApiService
import com.velvitix.pokerrecorder.network.api.FeedbackApiService
import com.velvitix.pokerrecorder.network.api.GameApiService
import com.velvitix.pokerrecorder.network.api.GiftApiService
import com.velvitix.pokerrecorder.network.api.OrderApiService
import com.velvitix.pokerrecorder.network.api.PromotionApiService
import com.velvitix.pokerrecorder.network.api.RecordingAccuracyFeedbackApiService
import com.velvitix.pokerrecorder.network.api.SearchApiService
import com.velvitix.pokerrecorder.network.api.SubscriptionApiService
import com.velvitix.pokerrecorder.network.api.TaskApiService
import com.velvitix.pokerrecorder.network.api.UserApiService
import com.velvitix.pokerrecorder.network.api.VersionApiService
import com.velvitix.pokerrecorder.network.model.ApiResponseTypeAdapterFactory
import com.velvitix.pokerrecorder.service.NetworkMonitorService
import com.velvitix.pokerrecorder.service.OSSService
import com.velvitix.pokerrecorder.service.STSTokenService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AnalyticsRepository
import unnamed.AttributionHeaders
import unnamed.AttributionInterceptor
import unnamed.AppLogger
import unnamed.AuthManager
import unnamed.AuthRepository2
import unnamed.AuthRepository
import unnamed.AuthInterceptor
import unnamed.CredentialStore as AuthState2
import unnamed.ActivityRepository
import unnamed.ApiClient
import unnamed.CertificatePinningManager
import unnamed.ChannelHeaderInterceptor
import unnamed.ConfigRepository
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.preferencesDataStore as DataStoreDelegate
import unnamed.DeviceIdManager
import unnamed.DeviceInfoProvider
import unnamed.FeedbackRepository
import unnamed.GameRepository
import unnamed.NetworkLogRedactor
import unnamed.HeaderInjectorInterceptor
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber.DebugTree as KB0
import unnamed.LoggingInterceptor
import kotlinx.coroutines.Dispatchers
import timber.log.Timber.Tree as MB0
import unnamed.OrderDataSource
import androidx.datastore.preferences.SharedPreferencesMigration as PreferencesMigration
import unnamed.PromotionRepository
import unnamed.RecordingAccuracyFeedbackRepository
import unnamed.RuntimeBaseUrlInterceptor
import unnamed.SearchRepository
import unnamed.SolarHeaderStore
import unnamed.SubscriptionRepository
import unnamed.TaskRepository
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import unnamed.TraceInterceptor
import unnamed.UserRepository
import unnamed.VersionRepository

/**
 * Every provider that asks for TaskRunner gets the one DataStore returned by provideDataStore. A
 * typealias is not a separate type, so Dagger keys this binding as DataStore<Preferences>: a
 * second provider of DataStore<Preferences> in the singleton component would be a duplicate
 * binding, and adding another store needs a qualifier, not a new alias. The store is built by the
 * preferencesDataStore delegate the first time Context.dataStore is read. It runs on
 * Dispatchers.IO in a scope with a SupervisorJob, and its two migrations run in list order before
 * the first read returns data.
 */
private typealias TaskRunner = DataStore<Preferences>

/**
 * 网络相关Hilt依赖注入模块
 *
 * 提供网络相关组件的依赖注入配置，包括API服务和网络工具类。
 *
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * 数据存储实例，单例模式
     *
     * 首次访问时创建DataStore实例，之后复用同一个实例。
     */
    private val Context.dataStore: TaskRunner by DataStoreDelegate(
        name = "user_prefs",
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceMigrations = { context ->
            listOf(
                AuthState2.migration,
                PreferencesMigration(
                    context    = context,
                    sharedPreferencesName = "user_prefs",
                    keysToMigrate = AuthState2.allKeys,               // 原样写入新 DataStore
                )
            )
        }
    )

    /**
     * 提供DataStore和配置存储服务实例
     *
     * 返回应用的核心数据存储服务。
     *
     * @param context 应用上下文，通过@ApplicationContext注入
     * @return 初始化完成的DataStore和配置存储实例
     */
    @Provides
    @Singleton
    fun provideDataStore(
        @ApplicationContext context: Context
    ): TaskRunner = context.dataStore

    /**
     * 提供网络服务实例
     *
     * 创建并初始化NetworkService实例，用于执行API请求和处理网络通信。
     * 依赖于Retrofit和DataStore。
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @param dataStore 数据存储
     * @param authManager 认证管理器（延迟注入）
     * @return AuthRepository3 网络服务实例
     */
    @Provides
    @Singleton
    fun provideNetworkService(
        retrofit: Retrofit,
        dataStore: TaskRunner,
        authManager: Lazy<AuthManager>
    ): AuthRepository = AuthRepository(retrofit, dataStore, authManager)

    /**
     * 提供Gson实例
     *
     * 创建并配置Gson对象，用于JSON序列化和反序列化。
     * 配置了日期格式、空值处理、宽松解析模式和自定义类型适配器。
     * 注册了ApiResponseTypeAdapterFactory以处理泛型ApiResponse类的序列化和反序列化。
     *
     * @return 配置好的Gson实例
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .setLenient()
        .serializeNulls()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
        .registerTypeAdapterFactory(ApiResponseTypeAdapterFactory())
        .create()

    /**
     * 提供Retrofit实例
     *
     * 创建并配置Retrofit对象，作为API请求的核心组件。
     * 设置基础URL、HTTP客户端、JSON转换器和Gson配置。
     *
     * @param okHttpClient HTTP客户端实例，用于执行实际的网络请求
     * @param gson JSON序列化工具，用于请求和响应数据的转换
     * @return 配置完成的Retrofit实例
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson,
    ): Retrofit = Retrofit.Builder()
            .baseUrl(RuntimeBaseUrlInterceptor.baseUrl())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * 提供认证API服务
     *
     * 通过Retrofit创建AuthApi接口的实现，用于执行认证相关的API请求。
     * 设置为单例模式，确保整个应用共享相同的API服务实例。
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @return AuthApi接口的实现实例
     */
    @Provides
    @Singleton
    fun provideAuthApiService(retrofit: Retrofit): AuthApiService = retrofit.create(AuthApiService::class.java)

    /**
     * 提供日志记录器
     *
     * 创建日志记录器实例，用于应用中的日志输出。
     *
     * @return 日志记录器实例
     */
    @Provides
    @Singleton
    fun provideTimber(): MB0 = KB0()

    /**
     * 提供认证拦截器
     *
     * 创建自定义的认证拦截器，用于在HTTP请求中添加认证信息。
     *
     * @param dataStore 数据存储
     * @param deviceIdManager 设备ID管理器
     * @param deviceInfoManager 设备信息管理器
     * @return 自定义认证拦截器实例
     */
    @Provides
    @Singleton
    fun provideAuthInterceptor(
        dataStore: TaskRunner,
        deviceIdManager: DeviceIdManager,
        deviceInfoManager: DeviceInfoProvider
    ): AuthInterceptor = AuthInterceptor(dataStore, deviceIdManager, deviceInfoManager)

    /**
     * 提供日志记录拦截器
     *
     * 创建自定义的HTTP日志拦截器。
     *
     * @return HTTP日志拦截器实例
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): LoggingInterceptor = LoggingInterceptor()

    /**
     * 提供渠道信息拦截器
     *
     * 创建自定义的渠道信息拦截器。
     *
     * @param context 应用上下文
     * @return 渠道信息拦截器实例
     */
    @Provides
    @Singleton
    fun provideChannelInterceptor(
        @ApplicationContext context: Context
    ): ChannelHeaderInterceptor = ChannelHeaderInterceptor(context)

    /**
     * Solar 网关的通用头注入
     */
    @Provides
    @Singleton
    fun provideSolarInterceptor(
        solarHeaderStore: SolarHeaderStore
    ): HeaderInjectorInterceptor = HeaderInjectorInterceptor(solarHeaderStore)

    /**
     * 提供归因信息拦截器
     *
     * @param attributionHeaderStore 归因请求头存储
     * @return 归因信息拦截器实例
     */
    @Provides
    @Singleton
    fun provideAttributionInterceptor(
        attributionHeaderStore: AttributionHeaders
    ): AttributionInterceptor = AttributionInterceptor(attributionHeaderStore)

    /**
     * 提供OkHttp客户端实例
     *
     * 创建并配置OkHttpClient对象，用于执行HTTP请求。
     * 设置超时时间和拦截器，并尝试应用证书固定。
     *
     * @return 配置完成的OkHttpClient实例
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        runtimeBaseUrlInterceptor: RuntimeBaseUrlInterceptor,
        clientTraceInterceptor: TraceInterceptor,
        authInterceptor: AuthInterceptor,
        loggingInterceptor: LoggingInterceptor,
        channelInterceptor: ChannelHeaderInterceptor,
        attributionInterceptor: AttributionInterceptor,
        solarInterceptor: HeaderInjectorInterceptor,
        certificatePinningManager: CertificatePinningManager
    ): OkHttpClient {
        // 构建基础客户端
        val baseClient = OkHttpClient.Builder()
            .addInterceptor(runtimeBaseUrlInterceptor)
            .addInterceptor(clientTraceInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(channelInterceptor)
            .addInterceptor(solarInterceptor)
            .addInterceptor(attributionInterceptor)
            .addInterceptor(HttpLoggingInterceptor(NetworkLogRedactor()).apply {
                // 避免把设备指纹写进日志
                redactHeader("X-Android-Device-Fingerprint")
                // BASIC logs only the request and response lines (method, URL, status, body size
                // and timing), never headers or bodies. The fingerprint redaction above therefore
                // takes effect only if this level is raised to HEADERS or BODY, and raising it
                // would also log every other header the earlier interceptors add unless each is
                // redacted too. Each log line is handed to NetworkLogRedactor as the logger.
                // Application interceptors run in the order they are added, so this one runs last
                // and logs the request as the six earlier interceptors left it.
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        // 应用证书固定，失败时退回基础客户端
        return try {
            // The pinner is the cross product of the two lists: every pin is registered for every
            // domain. With 2 domains and 3 pins there are 6 add calls, and a connection to either
            // domain passes when any of the 3 hashes matches a certificate in its verified chain.
            // OkHttp's add throws IllegalArgumentException for a pin that does not start with
            // sha256/ or sha1/ or whose hash is not valid base64. That exception is what sends
            // construction to the catch below.
            val certificatePinner = CertificatePinner.Builder()
                .apply {
                    // Both lists are read only here, while this singleton is being built, and the
                    // resulting pinner cannot be changed afterwards, so later changes to the lists
                    // do not reach the client. If either list is empty, the nested loops add
                    // nothing. The builder then yields a pinner with no pins, which checks nothing
                    // and raises no exception, so the returned client behaves exactly like
                    // baseClient while looking pinned.
                    CertificatePinningManager.domains.forEach { domain ->
                        CertificatePinningManager.pins.forEach { pin ->
                            add(domain, pin)
                        }
                    }
                }
                .build()

            // newBuilder copies every setting of baseClient, including the interceptor order and
            // the 30-second connect, read and write timeouts, and shares its connection pool and
            // dispatcher, so the pinner is the only difference. Only one of the two clients is
            // returned and becomes the singleton that Retrofit uses; on success baseClient itself
            // is never handed out. Timeouts or interceptors must therefore be changed on the base
            // builder above, not added here, or the fallback path would lose them.
            baseClient.newBuilder()
                .certificatePinner(certificatePinner)
                .build()
        } catch (e: Exception) {
            // Any Exception thrown while building the pinner or the pinned client lands here,
            // including the IllegalArgumentException from a malformed pin. Errors are not caught
            // and would still propagate out of this provider. The fallback returns baseClient, so
            // dependency injection keeps working and every request still passes through the same
            // seven interceptors and timeouts, only without pinning.
            AppLogger.tag("CertificatePinning")
            // The exception is passed along with the message, which says the pinned client could
            // not be created and the default client is used instead. This log line is the only
            // sign of the fallback, since callers get a working client either way. After editing
            // the domain or pin lists, look for this tag instead of expecting a crash.
            AppLogger.d(e, "创建证书固定客户端失败，使用默认客户端")
            baseClient
        }
    }

    /**
     * 提供订单API服务
     *
     * 通过Retrofit创建OrderApi接口的实现，用于执行订单相关的API请求。
     * 设置为单例模式，确保整个应用共享相同的API服务实例。
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @return OrderApi接口的实现实例
     */
    @Provides
    @Singleton
    fun provideOrderApiService(retrofit: Retrofit): OrderApiService = retrofit.create(OrderApiService::class.java)

    /**
     * 提供订单仓库实例
     *
     * 创建并初始化OrderRepository实例，用于处理订单相关的业务逻辑。
     * 依赖于OrderApi和NetworkService，用于执行网络请求和处理响应。
     *
     * @param orderApiService 订单API服务
     * @param networkService 网络服务，用于处理网络请求
     * @return OrderRepository实例
     */
    @Provides
    @Singleton
    fun provideOrderRepository(
        orderApiService: OrderApiService,
        networkService: AuthRepository
    ): OrderDataSource = OrderDataSource(orderApiService, networkService)

    /**
     * 提供用户API服务
     *
     * 通过Retrofit创建UserApi接口的实现，用于执行用户相关的API请求。
     * 设置为单例模式，确保整个应用共享相同的API服务实例。
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @return UserApi接口的实现实例
     */
    @Provides
    @Singleton
    fun provideUserApiService(retrofit: Retrofit): UserApiService = retrofit.create(UserApiService::class.java)

    /**
     * 提供用户仓库实例
     *
     * 创建并初始化UserRepository实例，用于处理用户相关的业务逻辑。
     * 依赖于UserApi和NetworkService，用于执行网络请求和处理响应。
     * 
     * @param userApiService 用户API服务
     * @param networkService 网络服务，用于处理网络请求
     * @return UserRepository实例
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        userApiService: UserApiService,
        networkService: AuthRepository
    ): UserRepository = UserRepository(userApiService, networkService)

    /**
     * 提供认证仓库实例
     *
     * 创建并初始化AuthRepository实例，用于处理认证相关的业务逻辑。
     * 依赖于AuthApiService、NetworkService和DataStore。
     *
     * @param authApiService 认证API服务
     * @param networkService 网络服务，用于处理网络请求
     * @param dataStore 数据存储
     * @return AuthRepository实例
     */
    @Provides
    @Singleton
    fun provideAuthRepository(
        authApiService: AuthApiService,
        networkService: AuthRepository,
        dataStore: TaskRunner
    ): AuthRepository2 = AuthRepository2(authApiService, networkService, dataStore)

    /**
     * 提供活动API服务
     *
     * 通过Retrofit创建ActivityApi接口的实现，用于执行活动相关的API请求。
     * 设置为单例模式，确保整个应用共享相同的API服务实例。
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @return ActivityApi接口的实现实例
     */
    @Provides
    @Singleton
    fun provideActivityApiService(retrofit: Retrofit): ActivityApiService = retrofit.create(ActivityApiService::class.java)

    // Creates the ConfigApiService implementation from the shared Retrofit, so config requests use
    // the same base URL, fixed when Retrofit was built from RuntimeBaseUrlInterceptor.baseUrl().
    // They also pass through the full interceptor chain and the Gson converter, like every other
    // API. As a singleton, this one instance is injected into both provideConfigRepository and
    // provideApiClient, which takes this raw service as well as the repository built on it.
    @Provides
    @Singleton
    fun provideConfigApiService(retrofit: Retrofit): ConfigApiService = retrofit.create(ConfigApiService::class.java)

    // Pairs ConfigApiService with the shared AuthRepository network service, following the same
    // two-argument pattern as the order, user, task and other repositories in this module.
    // AuthRepository is itself a singleton built with Lazy<AuthManager>, so requesting it here
    // does not by itself create AuthManager; the Lazy builds it on its first get(). Changing this
    // constructor's arguments means updating only this provider, since ApiClient receives the
    // finished repository.
    @Provides
    @Singleton
    fun provideConfigRepository(
        configApiService: ConfigApiService,
        networkService: AuthRepository
    ): ConfigRepository = ConfigRepository(configApiService, networkService)

    /**
     * 提供活动仓库实例
     *
     * 创建并初始化ActivityRepository实例，用于处理活动相关的业务逻辑。
     * 依赖于ActivityApi和NetworkService，用于执行网络请求和处理响应。
     *
     * @param activityApiService 活动API服务
     * @param networkService 网络服务，用于处理网络请求
     * @return ActivityRepository实例
     */
    @Provides
    @Singleton
    fun provideActivityRepository(
        activityApiService: ActivityApiService,
        networkService: AuthRepository
    ): ActivityRepository = ActivityRepository(activityApiService, networkService)

    /**
     * 提供订阅API服务
     *
     * 通过Retrofit创建SubscriptionApi接口的实现，用于执行订阅相关的API请求。
     * 设置为单例模式，确保整个应用共享相同的API服务实例。
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @return SubscriptionApi接口的实现实例
     */
    @Provides
    @Singleton
    fun provideSubscriptionApiService(retrofit: Retrofit): SubscriptionApiService = retrofit.create(SubscriptionApiService::class.java)

    /**
     * 提供订阅仓库实例
     *
     * 创建并初始化SubscriptionRepository实例，用于处理订阅相关的业务逻辑。
     * 依赖于SubscriptionApi和NetworkService，用于执行网络请求和处理响应。
     *
     * @param subscriptionApiService 订阅API服务
     * @param networkService 网络服务，用于处理网络请求
     * @return SubscriptionRepository实例
     */
    @Provides
    @Singleton
    fun provideSubscriptionRepository(
        subscriptionApiService: SubscriptionApiService,
        networkService: AuthRepository
    ): SubscriptionRepository = SubscriptionRepository(subscriptionApiService, networkService)

    /**
     * 提供任务API服务
     *
     * 通过Retrofit创建TaskApi接口的实现，用于执行任务相关的API请求。
     * 设置为单例模式，确保整个应用共享相同的API服务实例。
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @return TaskApi接口的实现实例
     */
    @Provides
    @Singleton
    fun provideTaskApiService(retrofit: Retrofit): TaskApiService = retrofit.create(TaskApiService::class.java)

    /**
     * 提供任务仓库实例
     *
     * 创建并初始化TaskRepository实例，用于处理任务相关的业务逻辑。
     * 依赖于TaskApi和NetworkService，用于执行网络请求和处理响应。
     *
     * @param taskApiService 任务API服务
     * @param networkService 网络服务，用于处理网络请求
     * @return TaskRepository实例
     */
    @Provides
    @Singleton
    fun provideTaskRepository(
        taskApiService: TaskApiService,
        networkService: AuthRepository
    ): TaskRepository = TaskRepository(taskApiService, networkService)

    /**
     * 提供推广API服务
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @return PromotionApi接口的实现实例
     */
    @Provides
    @Singleton
    fun providePromotionApiService(retrofit: Retrofit): PromotionApiService = retrofit.create(PromotionApiService::class.java)

    /**
     * 提供推广仓库实例
     *
     * @param promotionApiService 推广API服务
     * @param networkService 网络服务，用于处理网络请求
     * @return PromotionRepository实例
     */
    @Provides
    @Singleton
    fun providePromotionRepository(
        promotionApiService: PromotionApiService,
        networkService: AuthRepository
    ): PromotionRepository = PromotionRepository(promotionApiService, networkService)

    /**
     * 提供搜索API服务
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @return SearchApi接口的实现实例
     */
    @Provides
    @Singleton
    fun provideSearchApiService(retrofit: Retrofit): SearchApiService = retrofit.create(SearchApiService::class.java)

    /**
     * 提供搜索仓库实例
     *
     * @param searchApiService 搜索API服务
     * @param networkService 网络服务，用于处理网络请求
     * @return SearchRepository实例
     */
    @Provides
    @Singleton
    fun provideSearchRepository(
        searchApiService: SearchApiService,
        networkService: AuthRepository
    ): SearchRepository = SearchRepository(searchApiService, networkService)

    /**
     * 提供游戏API服务
     *
     * 通过Retrofit创建GameApi接口的实现，用于执行游戏相关的API请求。
     * 设置为单例模式，确保整个应用共享相同的API服务实例。
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @return GameApi接口的实现实例
     */
    @Provides
    @Singleton
    fun provideGameApiService(retrofit: Retrofit): GameApiService = retrofit.create(GameApiService::class.java)

    /**
     * 提供游戏仓库实例
     *
     * @param gameApiService 游戏API服务
     * @param networkService 网络服务，用于处理网络请求
     * @return GameRepository实例
     */
    @Provides
    @Singleton
    fun provideGameRepository(
        gameApiService: GameApiService,
        networkService: AuthRepository
    ): GameRepository = GameRepository(gameApiService, networkService)

    /**
     * 提供反馈API服务
     *
     * 通过Retrofit创建FeedbackApi接口的实现，用于执行反馈相关的API请求。
     * 设置为单例模式，确保整个应用共享相同的API服务实例。
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @return FeedbackApi接口的实现实例
     */
    @Provides
    @Singleton
    fun provideFeedbackApiService(retrofit: Retrofit): FeedbackApiService = retrofit.create(FeedbackApiService::class.java)

    /**
     * 提供反馈仓库实例
     *
     * @param feedbackApiService 反馈API服务
     * @param networkService 网络服务，用于处理网络请求
     * @return FeedbackRepository实例
     */
    @Provides
    @Singleton
    fun provideFeedbackRepository(
        feedbackApiService: FeedbackApiService,
        networkService: AuthRepository
    ): FeedbackRepository = FeedbackRepository(feedbackApiService, networkService)

    /**
     * 提供录音准确度反馈API服务
     *
     * 通过Retrofit创建RecordingAccuracyFeedbackApi接口的实现，用于执行录音准确度反馈相关的API请求。
     * 设置为单例模式，确保整个应用共享相同的API服务实例。
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @return RecordingAccuracyFeedbackApi接口的实现实例
     */
    @Provides
    @Singleton
    fun provideRecordingAccuracyFeedbackApiService(retrofit: Retrofit): RecordingAccuracyFeedbackApiService = 
        retrofit.create(RecordingAccuracyFeedbackApiService::class.java)

    /**
     * 提供录音准确度反馈仓库实例
     *
     * 创建并初始化RecordingAccuracyFeedbackRepository实例，用于处理录音准确度反馈相关的业务逻辑。
     * 依赖于RecordingAccuracyFeedbackApi和NetworkService，用于执行网络请求和处理响应。
     *
     * @param api 录音准确度反馈API服务
     * @param networkService 网络服务，用于处理网络请求
     * @return RecordingAccuracyFeedbackRepository实例
     */
    @Provides
    @Singleton
    fun provideRecordingAccuracyFeedbackRepository(
        api: RecordingAccuracyFeedbackApiService,
        networkService: AuthRepository
    ): RecordingAccuracyFeedbackRepository = RecordingAccuracyFeedbackRepository(api, networkService)

    /**
     * 提供Gift API服务
     *
     * 通过Retrofit创建GiftApi接口的实现，用于执行礼品相关的API请求。
     * 设置为单例模式，确保整个应用共享相同的API服务实例。
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @return GiftApi接口的实现实例
     */
    @Provides
    @Singleton
    fun provideGiftApiService(retrofit: Retrofit): GiftApiService = retrofit.create(GiftApiService::class.java)

    /**
     * 提供API客户端实例
     *
     * 汇总各API服务、仓库、设备ID管理器、数据存储和网络服务，创建ApiClient。
     *
     * @return ApiClient实例
     */
    @Provides
    @Singleton
    fun provideApiClient(
        authApiService: AuthApiService,
        subscriptionRepository: SubscriptionRepository,
        taskRepository: TaskRepository,
        analyticsApiService: AnalyticsApiService,
        configApiService: ConfigApiService,
        configRepository: ConfigRepository,
        userRepository: UserRepository,
        authRepository: AuthRepository2,
        promotionRepository: PromotionRepository,
        activityApiService: ActivityApiService,
        activityRepository: ActivityRepository,
        recordingAccuracyFeedbackRepository: RecordingAccuracyFeedbackRepository,
        giftApiService: GiftApiService,
        deviceIdManager: DeviceIdManager,
        dataStore: TaskRunner,
        networkService: AuthRepository
    ): ApiClient = ApiClient(
        authApiService,
        subscriptionRepository,
        taskRepository,
        analyticsApiService,
        configApiService,
        configRepository,
        userRepository,
        authRepository,
        promotionRepository,
        activityApiService,
        activityRepository,
        recordingAccuracyFeedbackRepository,
        giftApiService,
        deviceIdManager,
        dataStore,
        networkService
    )

    // ==================== Analytics 模块 ====================

    /**
     * 提供 Analytics API 服务
     */
    @Provides
    @Singleton
    fun provideAnalyticsApiService(retrofit: Retrofit): AnalyticsApiService = retrofit.create(AnalyticsApiService::class.java)

    /**
     * 提供 Analytics 仓库实例
     *
     * 创建并初始化 AnalyticsRepository 实例。
     * 依赖于 AnalyticsApi 和 NetworkService，用于执行网络请求和处理响应。
     *
     * @param analyticsApiService Analytics API服务
     * @param networkService 网络服务，用于处理网络请求
     * @return AnalyticsRepository实例
     */
    @Provides
    @Singleton
    fun provideAnalyticsRepository(
        analyticsApiService: AnalyticsApiService,
        networkService: AuthRepository
    ): AnalyticsRepository = AnalyticsRepository(analyticsApiService, networkService)

    // ==================== 版本管理模块 ====================

    /**
     * 提供版本API服务
     *
     * 通过Retrofit创建VersionApi接口的实现，用于执行版本检查和更新相关的API请求。
     * 设置为单例模式，确保整个应用共享相同的API服务实例。
     *
     * @param retrofit Retrofit实例，用于创建API服务
     * @return VersionApi接口的实现实例
     */
    @Provides
    @Singleton
    fun provideVersionApiService(retrofit: Retrofit): VersionApiService = retrofit.create(VersionApiService::class.java)

    /**
     * 提供版本仓库实例
     *
     * 创建并初始化VersionRepository实例，用于处理版本检查和更新相关的业务逻辑。
     * 依赖于VersionApi和NetworkService，用于执行网络请求和处理响应。
     *
     * @param versionApiService 版本API服务
     * @param networkService 网络服务，用于处理网络请求
     * @return VersionRepository实例
     */
    @Provides
    @Singleton
    fun provideVersionRepository(
        versionApiService: VersionApiService,
        networkService: AuthRepository
    ): VersionRepository = VersionRepository(versionApiService, networkService)

    // ==================== 网络监控模块 ====================

    /**
     * 提供网络监控服务实例
     *
     * 创建并初始化NetworkMonitorService实例，用于监控网络连接状态变化。
     *
     * @param context 应用程序上下文
     * @return 网络监控服务实例
     */
    @Provides
    @Singleton
    fun provideNetworkMonitorService(
        @ApplicationContext context: Context
    ): NetworkMonitorService = NetworkMonitorService(context)

    // ==================== OSS服务模块 ====================

    /**
     * 提供OSS服务实例
     *
     * 创建并初始化OSS服务。
     *
     * @param stsTokenService STS Token服务
     * @param context 应用程序上下文
     * @return OSS服务实例
     */
    @Provides
    @Singleton
    fun provideOSSService(
        stsTokenService: STSTokenService,
        @ApplicationContext context: Context
    ): OSSService = OSSService(stsTokenService, context)

}
