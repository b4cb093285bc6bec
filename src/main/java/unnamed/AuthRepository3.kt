/*
 * Stores and reads the encrypted auth token in a preferences DataStore, runs Retrofit calls inside
 * a channel flow, and turns response codes into session events. request builds a channelFlow in
 * which NetworkCallHandler drives the call and hands each body to handleResponse, while
 * executeRequest suspends for only the first value. handleResponse emits on SessionManager's
 * unauthorized and kicked-out flows, and the kicked-out path clears the stored token before
 * emitting. Construction publishes the object through the companion's instance for callers outside
 * injection.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.google.gson.Gson
import dagger.Lazy
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.inject.Inject
import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException

/**
 * 认证仓库：负责 Token 的存取、响应解析与错误事件分发。
 */
class AuthRepository @Inject constructor(
    val retrofit: Retrofit,
    val tokenStore: DataStore<Preferences>,
    private val authStateProvider: Lazy<AuthManager>
) {

    /** 获取 Token，直接挂起读取当前存储的值 */
    suspend fun headersAuthState(): String?{
        // first() takes one snapshot of the preferences, suspending until the DataStore has
        // loaded, and decryptValue then yields the token or null, which every token check below
        // relies on.
        val preference = tokenStore.data.first()
        return preferenceHelper.decryptValue(preference, CredentialStore.encryptedAuthTokenKey)
    }

    private val preferenceHelper = CredentialStore

    init {
        instance = this
    }

    /** 事件流 */
    internal val eventFlow = MutableSharedFlow<NetworkErrorEvent>(
        replay = 10,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A read-only view of eventFlow: a new collector first receives up to the last 10 events, and
     * because overflow drops the oldest, emitting never suspends.
     */
    val events: Flow<NetworkErrorEvent> get() = eventFlow

    /** JSON 解析器 */
    internal val gson = Gson()

    //region Helpers

    /**
     * 处理 API 响应，根据 code 进行事件分发
     */
    internal suspend fun <T> handleResponse(response: ApiResponse<T>, endPoint: String): ApiResponse<T> {
        // Branch order matters: 401, 401000, 401003, 40302 and 403002 are matched before the
        // 200000 and six-digit branches, so those codes never reach the six-digit decoding.
        return when {
            // 401 未授权错误 - 统一处理所有 401 错误码（含三位数与六位数）
            response.code == 401
                    || response.code ==401000
                    || response.code ==401003-> {
                // tryEmit returns false instead of suspending when the flow has no room, and that
                // result is ignored; the catch only logs.
                AppLogger.warn("收到未授权错误: ${response.code} - ${response.message}")
                // 发送统一的未授权事件
                try { SessionManager.unauthorizedEvents.tryEmit(UnauthorizedEvent(endPoint)) } catch (e: Exception) {
                    AppLogger.error(e, "发送未授权事件失败") }
                // Data is replaced with null, so callers see only the code and message.
                ApiResponse(response.code, response.message, null)
            }
            // 检测到其他设备登录 - 清除token并发送事件
            response.code == 40302 || response.code == 403002 -> {
                AppLogger.warn("检测到账号已在其他设备登录: ${response.code} - ${response.message}")
                // 只有当token存在时才发送事件
                val hadToken = clearTokenIfPresent()
                if (hadToken) {
                    try {
                        SessionManager.kickedOutEvents.tryEmit(Unit)
                    } catch (e: Exception) {
                        AppLogger.error(e, "发送其他设备登录事件失败")
                    }
                }
                ApiResponse(response.code, response.message, null)
            }
            // 成功响应
            response.code == 200000 -> {
                response
            }
            // 处理 6 位数错误码
            response.isSixDigitCode -> {
                val httpStatusCode = response.httpStatusCode
                val businessErrorCode = response.businessErrorCode
                AppLogger.debug("收到6位数错误码: $httpStatusCode$businessErrorCode (HTTP: $httpStatusCode, 业务: $businessErrorCode)")
                // For 400 and 500 the code and data are kept, but dataString replaces the message
                // whenever it is non-null.
                when (httpStatusCode) {
                    400 -> {
                        // 400 请求参数错误，保留业务错误码和消息
                        ApiResponse(response.code, response.dataString ?: response.message, response.data)
                    }
                    500 -> {
                        // 500 系统异常，保留业务错误码和消息
                        ApiResponse(response.code, response.dataString ?: response.message, response.data)
                    }
                    else -> {
                        // 其他 HTTP 状态码，按原逻辑处理
                        response
                    }
                }
            }
            // 其他成功响应
            response.isSuccess -> {
                // Codes that ApiResponse reports as successful, other than 200000, pass through
                // unchanged.
                response
            }
            // 其他错误
            else -> ApiResponse(response.code, response.message, null)
        }
    }

    /**
     * 以数据流方式执行请求并返回首个结果
     */
    suspend fun <T> executeRequest(
        apiCall: suspend () -> Response<ApiResponse<T>>,
        handleErrors: Boolean
    ): ApiResponse<T> = request(handleErrors, apiCall).first()

    /**
     * Runs the call in a flow: NetworkCallHandler hands each body to handleResponse and turns HTTP
     * errors and exceptions into error responses; showErrorDialog lets connectivity errors raise a
     * NetworkErrorEvent.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> request(
        showErrorDialog: Boolean,
        apiCall: suspend () -> Response<ApiResponse<T>>
    ): Flow<ApiResponse<T>> = channelFlow<ApiResponse<Any>> {
        // Generic types are erased at runtime, so both casts only change the static type of the
        // lambda and the flow.
        NetworkCallHandler(
            this,
            apiCall as suspend () -> Response<ApiResponse<Any>>,
            showErrorDialog,
            this@AuthRepository
        ).run()
    } as Flow<ApiResponse<T>>


    /** Token 清理 */
    suspend fun clearAuthToken() {
        // edit suspends until the removal has been written, so a later headersAuthState call
        // returns null.
        tokenStore.edit { it.remove(CredentialStore.encryptedAuthTokenKey) }
        AppLogger.debug("认证Token已清除")
    }

    /**
     * 如果存在token则清理，返回是否清理成功
     */
    internal suspend fun clearTokenIfPresent(): Boolean {
        // Returns true only when a token was present before it was cleared.
        val hasToken = headersAuthState() != null
        if (hasToken) {
            clearAuthToken()
            return true
        }
        return false
    }

    /**
     * isLoggedIn, isAuthenticated and isTokenMissing all derive from this single decrypted read.
     */
    suspend fun  hasToken() = headersAuthState() != null

    suspend fun isLoggedIn(): Boolean = hasToken()

    suspend fun isAuthenticated(): Boolean = hasToken()

    suspend fun isTokenMissing(): Boolean = !hasToken()

    /** SSL and certificate failures are IOExceptions but not a lost connection. */
    internal fun isNonNetworkIOException(e: IOException): Boolean = e.isSslReatedError()

    /**
     * 检查是否为SSL证书相关异常
     */
    private fun Throwable?.isSslReatedError():Boolean {
        // Walks the cause chain recursively and stops with false at the first null cause.
        if (this == null) return false
        return when (this) {
            is SSLException,
            is SSLPeerUnverifiedException,
            is CertificateException,
            is CertPathValidatorException -> {
                true
            }
            else -> {
                // 递归检查异常原因
                cause.isSslReatedError()
            }
        }
    }

    companion object {
        /** The instance the DI graph created, for code outside the graph. */
        @JvmStatic
        @Volatile
        var instance: AuthRepository? = null
            private set
    }
}
