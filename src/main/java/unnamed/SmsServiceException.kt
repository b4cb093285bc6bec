/*
 * Wraps a refusal from the SMS service in an AuthFlowSignal whose message is the error's toString,
 * so the two fixed errors give stable strings.
 */
package unnamed

/** The SMS service refused to send a code. */
class SmsServiceException(val error: SmsServiceError) : AuthFlowSignal(error.toString())

sealed class SmsServiceError

object ServiceUnavailableError : SmsServiceError() {
    override fun toString() = "service_unavailable"
}

object FrequencyLimitError : SmsServiceError() {
    override fun toString() = "frequency_limit"
}

/**
 * Any other refusal keeps its code and optional message and prints in data-class form.
 */
data class OtherServiceError(val code: String, val message: String?) : SmsServiceError()
