// Java interop bridge for androidx.compose.material3 ButtonDefaults.buttonColors and CardDefaults.cardColors
// (Color arguments as longs); parameters and defaults mirror the library's, so the callers' flags fit.
package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Each function turns its four long arguments into Color values with toULong, which keeps the bit
 * pattern of negative longs. It hands them to material3 in the order container, content, disabled
 * container, disabled content.
 */
object ButtonBridge {
    /**
     * Java callers see this as a static buttonColors. A colour left at its default reaches
     * ButtonDefaults as Color(16UL), converted like any other value.
     */
    @JvmStatic @JvmName("buttonColors") @Composable
    fun buttonColorsBridge(containerColor: Long = 16L, contentColor: Long = 16L, disabledContainerColor: Long = 16L,
                         disabledContentColor: Long = 16L): ButtonColors = ButtonDefaults.buttonColors(
            Color(containerColor.toULong()), Color(contentColor.toULong()), Color(disabledContainerColor.toULong()),
            Color(disabledContentColor.toULong()))

    /**
     * This one has no defaults, so every caller must supply all four colours. Its ButtonColors
     * return type is inferred from the library call.
     */
    @JvmStatic @Composable
    fun outlinedButtonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long) =
        ButtonDefaults.outlinedButtonColors(Color(containerColor.toULong()), Color(contentColor.toULong()),
            Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()))

    /**
     * Same shape as buttonColors, but it builds CardColors through CardDefaults.
     */
    @JvmStatic @JvmName("cardColors") @Composable
    fun cardColorsBridge(containerColor: Long = 16L, contentColor: Long = 16L, disabledContainerColor: Long = 16L,
                       disabledContentColor: Long = 16L): CardColors = CardDefaults.cardColors(
            Color(containerColor.toULong()), Color(contentColor.toULong()), Color(disabledContainerColor.toULong()),
            Color(disabledContentColor.toULong()))
}
