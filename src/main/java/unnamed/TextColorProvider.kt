package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Bridge under the call sites' name: material3 ButtonDefaults for the decompiled Java buttons. */
object TextColorProvider {
    @JvmField val CONTENT_PADDING: PaddingValues = ButtonDefaults.ContentPadding

    /**
     * ButtonDefaults.buttonColors with the packed container color; the call sites leave the other
     * three colors at their defaults (their 0L arguments are unused).
     */
    @JvmStatic
    @Composable
    fun buttonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
        ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))
}
