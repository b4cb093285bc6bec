// Java interop bridge for the profile's font and dialog-state helpers, under the call sites' names.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object Widgets {
    /** Font(resId, weight): the library's $default call; mask bit 1 leaves the weight at Normal. */
    @JvmStatic fun font(resId: Int, weight: FontWeight?, mask: Int): Font =
        Font(resId, if (mask and 2 != 0 || weight == null) FontWeight.Normal else weight)

    /** The screen's message-dialog state, kept across recompositions (what `remember { DialogState() }` compiles to). */
    @JvmStatic fun rememberDialogState(composer: Composer): DialogState {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = DialogState()
            composer.updateRememberedValue(state)
        }
        return state as DialogState
    }
}

object TextFonts {
    @JvmStatic fun from(font: Font): FontFamily = FontFamily(font)
}
