/*
 * Runs one Retrofit call and turns its outcome into an ApiResponse sent into a flow's producer
 * scope. A non-null body goes through authRepository.handleResponse. A failed response without a
 * body is mapped by HTTP status, and 403 bodies are parsed for a session-kicked code. Thrown
 * exceptions become code -1, or a code taken from NetworkError. Connectivity failures can also
 * emit a NetworkErrorEvent on the repository's event flow, and cancellation is rethrown.
 */
package unnamed

import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.NetworkError
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

/**
 * showErrorDialog only decides whether the connectivity event is emitted; the fallback ApiResponse
 * is sent either way.
 */
internal class NetworkCallHandler(
    private val producerScope: ProducerScope<ApiResponse<Any>>,
    private val block: suspend () -> Response<ApiResponse<Any>>,
    private val showErrorDialog: Boolean,
    private val authRepository: AuthRepository
) {
    /**
     * The try block uses suspending send, while the catch blocks use trySend, so there an error
     * response is dropped rather than suspending if the channel cannot take it.
     */
    suspend fun run() {
        try {
            val response = block()
            val requestUrl = response.raw().request.url.toString()
            val body: ApiResponse<Any>? = response.body()
            // When the response is successful but has a null body, neither branch runs and nothing
            // is sent.
            if (body != null) {
                producerScope.send(authRepository.handleResponse(body, requestUrl))
            } else if (!response.isSuccessful) {
                // A missing error body becomes an empty string, which the branches below replace
                // with a default message through ifEmpty.
                val error = response.errorBody()?.string() ?: ""
                when (response.code()) {
                    401 -> {
                        // AuthInterceptor has already sent the unauthorized event for this response.
                        AppLogger.warn("收到401未授权错误，URL: $requestUrl")
                        producerScope.send(ApiResponse(401, "未授权访问", null))
                    }
                    403 -> {
                        // 尝试解析HTTP 403响应中的业务错误码，检查是否为"在其他设备登录"
                        var sessionKickedHandled = false
                        try {
                            // The generic ApiResponse<Any> type is built at runtime because the
                            // class literal alone loses the type argument.
                            val errorType = TypeToken.getParameterized(ApiResponse::class.java, Any::class.java).type
                            // With an empty error string Gson returns null, so reading code throws
                            // and the catch below falls back to the generic 403 handling.
                            val errorBody = authRepository.gson.fromJson<ApiResponse<Any>>(error, errorType)
                            if (errorBody.code == 40302 || errorBody.code == 403002) {
                                AppLogger.warn("检测到账号已在其他设备登录(HTTP403): code=${errorBody.code}")
                                // The kicked-out event is emitted only when clearTokenIfPresent
                                // returns true.
                                if (authRepository.clearTokenIfPresent()) {
                                    SessionManager.kickedOutEvents.tryEmit(Unit)
                                }
                                producerScope.send(ApiResponse(errorBody.code, "在其他设备登录", null))
                                sessionKickedHandled = true
                            }
                        } catch (parseEx: Exception) {
                            AppLogger.error(parseEx, "解析HTTP 403错误体失败，fallback到通用处理")
                        }
                        // The flag keeps the 403 branch to a single response: either the
                        // session-kicked one or this generic one.
                        if (!sessionKickedHandled) {
                            producerScope.send(ApiResponse(response.code(), error.ifEmpty { "禁止访问" }, null))
                        }
                    }
                    else -> {
                        producerScope.send(
                            ApiResponse(
                                response.code(),
                                error.ifEmpty { "网络请求失败" },
                                null
                            )
                        )
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown first so that cancelling the collecting coroutine is not reported as a
            // network error by the generic catch below.
            throw e
        } catch (e: JsonSyntaxException) {
            AppLogger.error(e, "JSON解析错误")
            producerScope.trySend(
                ApiResponse(
                    code = -1,
                    message = "数据解析失败",
                    null
                )
            )
        } catch (e: NetworkError) {
            AppLogger.error(e, "网络业务错误: ${e.message}")
            // For example, an HttpError carrying 500 is sent as code 500, while a NetworkError
            // subtype not listed here gets -1.
            val code = when (e) {
                is NetworkError.Unauthorized -> 401
                is NetworkError.HttpError -> e.code
                is NetworkError.ServerError -> e.code
                else -> -1
            }
            producerScope.trySend(
                ApiResponse(
                    code = code,
                    message = e.message ?: "网络错误",
                    null
                )
            )
        } catch (e: Exception) {
            AppLogger.error(e, "网络请求异常: ${e.message}")
            // Connectivity failures; IOExceptions the repository excludes are not treated as such
            if (e is UnknownHostException || e is ConnectException || e is SocketTimeoutException ||
                (e is IOException && !authRepository.isNonNetworkIOException(e))
            ) {
                AppLogger.warn("检测到网络连接错误: ${e.message}")
                if (!showErrorDialog) {
                    AppLogger.info("忽略显示网络错误弹窗，根据请求配置")
                } else {
                    try {
                        val event = NetworkErrorEvent(e.message ?: "网络连接失败")
                        // tryEmit does not suspend and returns false when the event cannot be
                        // accepted, which is what gets logged.
                        val emitted = authRepository.eventFlow.tryEmit(event)
                        AppLogger.warn("发送网络错误事件: ${event.message}, 发送结果: $emitted")
                    } catch (emitEx: Exception) {
                        AppLogger.error(emitEx, "发送网络错误事件失败")
                    }
                }
            }
            // Each exception reaching this block ends with code -1, whether or not it was treated
            // as a connectivity failure.
            producerScope.trySend(
                ApiResponse(
                    code = -1,
                    message = e.message ?: "网络连接失败",
                    null
                )
            )
        }
    }
}
