// Java interop bridge under the name the call sites give it: androidx.compose.runtime.saveable.rememberSaveable
// (vararg inputs, default saver = autoSaver()).
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable as realRememberSaveable

object Saveables {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @Composable
    fun rememberSaveable(inputs: Array<Any?>, saver: Saver<Any, out Any>? = null, init: () -> Any): Any =
        realRememberSaveable(*inputs, saver = saver ?: autoSaver<Any>() as Saver<Any, out Any>, init = init)
}
