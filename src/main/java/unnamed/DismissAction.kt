package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The dismiss lambda `{ showDialog.value = false }` of a dialog flag; kind names the lambda. */
class DismissAction(@JvmField val kind: Int, @JvmField val showDialog: State<Boolean>) : Function0<Unit> {
    override fun invoke() {
        (showDialog as MutableState<Boolean>).value = false
    }
}
