// Java interop bridge for androidx.compose.runtime.saveable.rememberSaveable in its MutableState form (Java cannot
// choose between the two overloads, which differ only in their result).
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable

object SaveableBridge {
    @JvmStatic @Composable
    fun <T> rememberSaveableState(inputs: Array<Any?>, init: () -> MutableState<T>): MutableState<T> =
        rememberSaveable(*inputs, init = init)
}
