package unnamed

import androidx.compose.runtime.MutableState

/**
 * Writes one screen state from a button or dialog. Kind 2 is the welcome prompt's agree button
 * (marks the agreement checked, then runs onAgree); kinds 6 and 7 flip a permission card's
 * tutorial open or shut; kind 8 closes the image preview.
 */
class StateCallback(
    private val onAgree: Function0<Any?>?,
    state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    constructor(kind: Int, state: MutableState<*>) : this(null, state, kind)

    override fun invoke() {
        when (kind) {
            2 -> {
                state.value = true
                onAgree?.invoke()
            }
            6, 7 -> state.value = !(state.value as Boolean)
            8 -> state.value = null
        }
    }
}
