package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Count of successful recordings: kept in [flowState] and saved under "count" in [preferences]. */
object PreferenceHolder {
    @JvmField var preferences: SharedPreferences? = null
    @JvmField val flowState = MutableStateFlow(0)
    @JvmField val store: StateFlow<Int> = flowState.asStateFlow()
}
