package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Button contents of the decompiled dialogs, under the call sites' names. */
@Suppress("UNCHECKED_CAST")
object ButtonStyles {
    private val confirm: @Composable RowScope.() -> Unit = { Text("\u786e\u5b9a") }

    /** Label of the debug dialog's confirm button, which closes it. */
    @JvmField val a = confirm as (RowScope, Composer, Int) -> Unit
}
