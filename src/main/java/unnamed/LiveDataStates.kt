@file:JvmName("LiveDataStates")
// Java interop bridge standing for androidx.compose.runtime.livedata.observeAsState (the
// runtime-livedata artifact is not served): the LiveData as a Flow, collected into a State.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow

@Composable
fun <T> observeAsState(liveData: LiveData<T>, initial: T?): State<T?> =
    remember(liveData) { liveData.asFlow() }.collectAsState(initial)

// The one-argument form starts from the LiveData's current value, as the library's does.
@Composable
fun <T> observeAsState(liveData: LiveData<T>): State<T?> = observeAsState(liveData, liveData.value)
