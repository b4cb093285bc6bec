// Java interop bridge for androidx.compose.ui.geometry.Offset (an inline class Java can't unbox or add): the boxed
// Offset values that gesture lambdas receive and keep in states.
package unnamed

import androidx.compose.ui.geometry.Offset

object Offsets {
    /** Offset.Zero, boxed. */
    @JvmStatic
    fun zero(): Any = Offset.Zero

    /** [a] + [b] for two boxed Offsets. */
    @JvmStatic
    fun plus(a: Any, b: Any): Any = (a as Offset) + (b as Offset)

    /** IntOffset(x, y), boxed (what an offset { } block returns). */
    @JvmStatic
    fun intOffset(x: Int, y: Int): Any = androidx.compose.ui.unit.IntOffset(x, y)
}
