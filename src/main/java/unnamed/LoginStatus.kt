package unnamed

/** Login progress published by AuthManager for the screens. */
enum class LoginStatus {
    NOT_STARTED,
    INITIALIZING,
    INITIALIZED,
    LOGGING_IN,
    LOGGED_IN,
    LOGIN_SUCCESSFUL,
    LOGIN_FAILED,
    SMS_CODE_SENDING,
    SMS_CODE_SENT,
    SMS_LOGIN_IN_PROGRESS,
    SMS_LOGIN_DIRECT,
    SMS_LOGIN_FROM_ONE_CLICK,
    ONE_CLICK_LOGIN_WAITING_FOR_USER
}
