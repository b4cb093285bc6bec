/*
 * Routes two account requests through AuthRepository.executeRequest. Each passes a lambda that
 * makes the Retrofit call, along with the flag true, and returns the resulting ApiResponse.
 */
package unnamed

import com.velvitix.pokerrecorder.network.api.AuthApiService
import com.velvitix.pokerrecorder.network.api.UserApiService
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.auth.LoginRequest
import com.velvitix.pokerrecorder.network.model.auth.LoginResponse
import com.velvitix.pokerrecorder.network.model.user.DeleteAccountResponse

/** The signed-in user's account calls. */
class UserRepository(val apiService: UserApiService, val networkService: AuthRepository) {

    /**
     * Created on first use from networkService.retrofit, so only the login call needs that
     * Retrofit instance, and it is created once.
     */
    private val authApi: AuthApiService by lazy { networkService.retrofit.create(AuthApiService::class.java) }

    /** Exchanges a verified token (one-click or SMS) for the backend session. */
    suspend fun loginWithToken(token: String): ApiResponse<LoginResponse> =
        networkService.executeRequest({ authApi.loginWithToken(LoginRequest(token)) }, true)

    /**
     * The reason is sent as the only entry of a map, under the key "reason".
     */
    suspend fun deleteAccount(reason: String): ApiResponse<DeleteAccountResponse> =
        networkService.executeRequest({ apiService.deleteAccount(mapOf("reason" to reason)) }, true)
}
