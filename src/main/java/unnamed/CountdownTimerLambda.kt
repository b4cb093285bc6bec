/*
 * Counts timer down one step per second from startSeconds to zero.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class CountdownTimerLambda (
    private val autoStart: Boolean,
    private val startSeconds: Int,
    private val timer: MutableIntState,
) {
    suspend operator fun invoke() {
        // Auto start off or no positive start leaves timer untouched.
        if (!autoStart || startSeconds <= 0) return
        timer.intValue = startSeconds
        // From 3 it reads 3, 2, 1, 0.
        while (timer.intValue > 0) {
            delay(1000L)
            timer.intValue -= 1
        }
    }
}
