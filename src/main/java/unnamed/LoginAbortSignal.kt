package unnamed

/** Thrown when the user leaves one-click login for SMS login. */
class LoginAbortSignal(message: String? = "SWITCH_TO_SMS") : Exception(message) {
    companion object {
        @JvmField
        val instance = LoginAbortSignal()
    }
}

/** Thrown when the user cancels one-click login; the flow then ends without SMS login. */
class CancelledSignal(message: String? = "CANCELED") : Exception(message)
