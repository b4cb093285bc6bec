package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.velvitix.pokerrecorder.network.api.AuthApiService
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.auth.SendSmsCodeRequest
import com.velvitix.pokerrecorder.network.model.auth.SmsCodeResponse
import com.velvitix.pokerrecorder.network.model.auth.StsTokenResponse
import kotlinx.coroutines.flow.Flow

/** Auth calls (SMS code, STS token) as flows of the backend's response. */
class AuthRepository2(
    val api: AuthApiService,
    val networkService: AuthRepository,
    val dataStore: DataStore<Preferences>
) {
    fun sendSmsCode(phone: String): Flow<ApiResponse<SmsCodeResponse>> =
        networkService.request(true) { api.sendSmsCode(SendSmsCodeRequest(phone)) }

    fun getStsToken(): Flow<ApiResponse<StsTokenResponse>> =
        networkService.request(false) { api.getStsToken() }
}
