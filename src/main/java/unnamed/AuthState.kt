package unnamed

/** States of AuthManager's login state machine. */
enum class AuthState {
    IDLE,
    CHECKING_ONE_CLICK_AVAILABILITY,
    ONE_CLICK_LOGIN_IN_PROGRESS,
    SMS_LOGIN_FROM_ONE_CLICK,
    SMS_LOGIN_DIRECT,
    PHONE_INPUT,
    CODE_VERIFICATION,
    LOGIN_IN_PROGRESS,
    LOGIN_SUCCESSFUL,
    LOGIN_FAILED
}
