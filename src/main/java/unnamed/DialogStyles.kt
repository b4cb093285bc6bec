package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Slot contents of the decompiled dialogs and text fields (ComposeLambda4), under the call sites' names. */
@Suppress("UNCHECKED_CAST")
object DialogStyles {
    private val clear: @Composable () -> Unit = { Icon(Icons.Filled.Clear, contentDescription = null) }

    /** Icon of a text field's clear button (shown while the field has text). */
    @JvmField val g = clear as (Composer, Int) -> Unit

    /** The same clear icon, for the second clear button. */
    @JvmField val c = clear as (Composer, Int) -> Unit

    private val keepEditing = (@Composable { Text("\u7ee7\u7eed\u7f16\u8f91") }) as (Composer, Int) -> Unit

    /** Label of the floating-window editor's discard-dialog cancel button (keep editing), in its row slot. */
    @JvmField val b: (RowScope, Composer, Int) -> Unit = { _, composer, _ -> keepEditing(composer, 0) }
}
