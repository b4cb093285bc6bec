/*
 * Suspending extension that animates target's value to zero through tween(1, 0.5f).
 */
package unnamed

internal suspend fun PhoneAuthCallback.fade() {
    target.animateValue(0.0f, tween(1, 0.5f), true)
}
