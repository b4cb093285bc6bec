package unnamed

/** Where the SMS login was opened from: directly, or after one-click login failed. */
enum class LoginSource {
    DIRECT,
    FROM_ONE_CLICK
}
