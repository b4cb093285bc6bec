package com.velvitix.pokerrecorder.network.model

/**
 * The backend's response envelope {code, message, data}. A string payload is kept in dataString
 * (see ApiResponseTypeAdapterFactory). Codes are six digits: the HTTP status, then the business code.
 */
data class ApiResponse<T>(
    val code: Int,
    val message: String?,
    val data: T?,
    val dataString: String? = null
) {
    val isSuccess: Boolean get() = code == 200000 || code == 200

    @JvmName("checkSuccess")
    fun isSuccess(): Boolean = isSuccess

    val isSixDigitCode: Boolean get() = code in 100000..999999

    val httpStatusCode: Int get() = if (isSixDigitCode) code / 1000 else code

    val businessErrorCode: Int get() = if (isSixDigitCode) code % 1000 else 0
}
