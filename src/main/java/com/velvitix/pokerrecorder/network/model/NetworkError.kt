package com.velvitix.pokerrecorder.network.model

/** Network failures the API layer raises (see NetworkCallHandler). */
sealed class NetworkError(message: String?) : Exception(message) {
    class Unauthorized(message: String? = "未授权访问") : NetworkError(message)
    class HttpError(val code: Int, message: String?) : NetworkError(message)
    class ServerError(val code: Int, message: String?) : NetworkError(message)
}
