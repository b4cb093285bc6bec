/*
 * Each method hands a Retrofit call to the network service's request helper, which yields the
 * backend response as a flow. The SMS-code and both login calls pass true and the STS token passes
 * false; what that flag controls lives in the helper. sendSmsCode goes through SmsCodeSender2 with
 * the phone, while the others call the API directly.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.velvitix.pokerrecorder.network.api.AuthApiService
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.auth.LoginResponse
import com.velvitix.pokerrecorder.network.model.auth.OneClickLoginRequest
import com.velvitix.pokerrecorder.network.model.auth.SmsCodeResponse
import com.velvitix.pokerrecorder.network.model.auth.SmsLoginRequest
import com.velvitix.pokerrecorder.network.model.auth.StsTokenResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/** Auth calls (SMS code, STS token) as flows of the backend's response. */
class AuthRepository2(
    val api: AuthApiService,
    val networkService: AuthRepository,
    val dataStore: DataStore<Preferences>
) {
    /**
     * Unchecked cast: whatever SmsCodeSender2's invocation returns is taken as the SMS-code
     * response.
     */
    @Suppress("UNCHECKED_CAST")
    fun sendSmsCode(phone: String): Flow<ApiResponse<SmsCodeResponse>> =
        networkService.request(true) { SmsCodeSender2(this, phone)() as Response<ApiResponse<SmsCodeResponse>> }

    /**
     * The access token is wrapped in its request body and sent without any local check.
     */
    fun oneClickLogin(accessToken: String): Flow<ApiResponse<LoginResponse>> =
        networkService.request(true) { api.oneClickLogin(OneClickLoginRequest(accessToken)) }

    fun smsLogin(phone: String, code: String): Flow<ApiResponse<LoginResponse>> =
        networkService.request(true) { api.smsLogin(SmsLoginRequest(phone, code)) }

    /**
     * The only call here that takes no argument and passes false to the helper.
     */
    fun getStsToken(): Flow<ApiResponse<StsTokenResponse>> =
        networkService.request(false) { api.getStsToken() }
}
