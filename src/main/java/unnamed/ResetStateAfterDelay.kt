package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ResetStateAfterDelay(private val state: MutableState<Boolean>) {
    suspend fun run() {
        delay(2000L)
        // Set false only once delay(2000L) returns, and only once per run.
        state.value = false
    }
}
