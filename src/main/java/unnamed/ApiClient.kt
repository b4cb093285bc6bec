package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.velvitix.pokerrecorder.network.api.ActivityApiService
import com.velvitix.pokerrecorder.network.api.AnalyticsApiService
import com.velvitix.pokerrecorder.network.api.AuthApiService
import com.velvitix.pokerrecorder.network.api.ConfigApiService
import com.velvitix.pokerrecorder.network.api.GiftApiService
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.auth.LoginResponse
import com.velvitix.pokerrecorder.network.model.auth.SmsLoginRequest

/**
 * The app's API client: holds the services and repositories the DI graph builds, and publishes the
 * last created instance for code outside the graph (ApiClient.instance / getInstance()).
 */
class ApiClient(
    val authApiService: AuthApiService,
    val subscriptionRepository: SubscriptionRepository,
    val taskRepository: TaskRepository,
    val analyticsApiService: AnalyticsApiService,
    val configApiService: ConfigApiService,
    val configRepository: ConfigRepository,
    val userRepository: UserRepository,
    val authRepository: AuthRepository2,
    val promotionRepository: PromotionRepository,
    val activityApiService: ActivityApiService,
    val activityRepository: ActivityRepository,
    val recordingAccuracyFeedbackRepository: RecordingAccuracyFeedbackRepository,
    val giftApiService: GiftApiService,
    val deviceIdManager: DeviceIdManager,
    val dataStore: DataStore<Preferences>,
    val networkService: AuthRepository
) {
    init {
        instance = this
    }

    /** Verifies the SMS code for the phone with the backend's SMS login. */
    suspend fun verifySmsCode(token: String, phone: String): ApiResponse<LoginResponse> =
        networkService.executeRequest({ authApiService.smsLogin(SmsLoginRequest(phone, token)) }, true)

    companion object {
        @JvmField
        @Volatile
        var instance: ApiClient? = null

        @JvmStatic
        fun getInstance(): ApiClient? = instance
    }
}
