/*
 * Lets Java code show a material3 AlertDialog. Java cannot use Kotlin's default arguments or Color
 * and Dp value classes, so colours travel as Long, elevation as Float, and the object types accept
 * null. DialogSlots supplies a fixed composable title for the profile's debug dialog.
 */
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * Java-callable mirror of material3 AlertDialog (same parameter order and defaults; colours as packed
 * longs, elevation in dp).
 */
object ConnectionLambda {
    /**
     * A null modifier, shape or properties is replaced by the same default the parameter declares.
     * Colour longs are turned back into Color with toULong, which keeps all 64 bits, so a value
     * made by Color.value.toLong() round-trips unchanged. The default containerColor is an
     * example. The elevation float is rewrapped with .dp.
     */
    @JvmStatic
    @Composable
    fun show(
        onDismissRequest: () -> Unit,
        confirmButton: @Composable () -> Unit,
        modifier: Modifier? = Modifier,
        dismissButton: (@Composable () -> Unit)? = null,
        icon: (@Composable () -> Unit)? = null,
        title: (@Composable () -> Unit)? = null,
        text: (@Composable () -> Unit)? = null,
        shape: Shape? = AlertDialogDefaults.shape,
        containerColor: Long = AlertDialogDefaults.containerColor.value.toLong(),
        iconContentColor: Long = AlertDialogDefaults.iconContentColor.value.toLong(),
        titleContentColor: Long = AlertDialogDefaults.titleContentColor.value.toLong(),
        textContentColor: Long = AlertDialogDefaults.textContentColor.value.toLong(),
        tonalElevation: Float = AlertDialogDefaults.TonalElevation.value,
        properties: DialogProperties? = DialogProperties(),
    ) = AlertDialog(
        onDismissRequest, confirmButton, modifier ?: Modifier, dismissButton, icon, title, text,
        shape ?: AlertDialogDefaults.shape, Color(containerColor.toULong()), Color(iconContentColor.toULong()),
        Color(titleContentColor.toULong()), Color(textContentColor.toULong()), tonalElevation.dp,
        properties ?: DialogProperties(),
    )
}

/** Slot contents of the profile's debug dialog. */
object DialogSlots {
    /** The dialog's title. */
    @JvmField
    val icon: @Composable () -> Unit = { Text("调试信息") }
}
