package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Publishes the current recording status ("idle", "recording_active" ...) to observers. */
object RecordingStatusCenter {
    private val _status = MutableStateFlow("idle")
    val status: StateFlow<String> = _status.asStateFlow()

    fun updateStatus(status: String) {
        _status.value = status
    }
}
