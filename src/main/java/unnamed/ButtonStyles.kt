package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Button contents of the decompiled dialogs, under the call sites' names. */
@Suppress("UNCHECKED_CAST")
object ButtonStyles {
    private val confirm = (@Composable { Text("\u786e\u5b9a") }) as (Composer, Int) -> Unit

    /**
     * Label of the debug dialog's confirm button, which closes it. A RowScope-receiver composable lambda can't be
     * cast to the three-argument function type (its arity reads as 2), so the row slot calls the plain one.
     */
    @JvmField val a: (RowScope, Composer, Int) -> Unit = { _, composer, _ -> confirm(composer, 0) }
}
