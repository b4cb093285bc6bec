package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.velvitix.pokerrecorder.network.model.config.PermissionItem

// The lambdas of the permission screen (PermissionComposables), written from their uses there.

/** A tutorial image's click: hands the image's url to onAction (the card opens it in the preview dialog). */
class ImageClick(private val onAction: Function1<Any?, Any?>, private val url: String, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        onAction(url)
    }
}

/** A row's click, remembered around the caller's onClick (only rows with a tutorial are clickable). */
class ClickForwarder(private val onClick: Function0<Any?>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}

/** The label of a permission row's action button: the text its config gives. */
class ActionButtonContent(@JvmField val kind: Int, private val item: PermissionItem) : Function3<RowScope, Composer, Int, Unit> {
    // Receiver-less: the compiled lambda is a ComposableLambdaImpl, whose Kotlin function arity reads as 2 (its
    // first interface is Function2), so a cast to the three-argument function type throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable { Text(item.actionButton?.text.orEmpty(), fontSize = 14.sp) }) as (Composer, Int) -> Unit

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = content(composer, 0)
}

/** The image preview dialog's content: the tutorial image at full width; a tap on it closes the dialog. */
class ImageDialogContent(private val url: String, private val onDismiss: Function0<Any?>, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable {
        AsyncImage(model = url, contentDescription = "\u6559\u7a0b\u56fe\u7247", modifier = Modifier.fillMaxWidth().clickable { onDismiss() })
    }) as (Composer, Int) -> Unit

    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)
}

/** Sets a remembered state to the value it is handed: a card's granted flag (the row's onAction) or the image to preview. */
class StateValueSetter(private val state: androidx.compose.runtime.MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
