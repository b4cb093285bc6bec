/*
 * Copies a text field's contents into the view model's textFlow. hasLongText is set for text of 20
 * or more characters.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class TextFieldSyncJob(private val state : CustomModeInputViewModel, private val textState : MutableState<TextFieldValue>, private val hasLongText : MutableState<Boolean>, private val lastEditTime : MutableState<Long>, private val lastText : MutableState<String>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val longTextState = hasLongText
        longTextState.value = textState.value.text.length >= 20;
        // push the text unless it is unchanged and was edited within the last second
        if (System.currentTimeMillis() - lastEditTime.value >= 1000 || textState.value.text != lastText.value) {
            lastText.value = textState.value.text;
            val text = textState.value.text;

            val textFlow = state.textFlow;

            textFlow.value = text;
        }
    }
}
