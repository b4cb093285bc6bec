@file:JvmName("TextFieldValues")

package unnamed

import androidx.compose.ui.text.input.TextFieldValue

/** Java-callable TextFieldValue(text): its constructors take an inline TextRange, which Java can't call. */
fun textFieldValue(text: String): TextFieldValue = TextFieldValue(text)
