package unnamed

class TextFieldSyncJob(private val state : CustomModeInputViewModel, private val textState : BooleanState, private val hasLongText : BooleanState, private val lastEditTime : BooleanState, private val lastText : BooleanState) {
    suspend operator fun invoke(scope: TaskScope) {
        val longTextState = hasLongText
        // Example: 20 characters sets the flag, 19 clears it.
        longTextState.value = (textState.value as InputFieldValue).content.text.length >= 20;
        // push the text unless it is unchanged and was edited within the last second
        if (System.currentTimeMillis() - (lastEditTime.value as Number).toLong() >= 1000 || (textState.value as InputFieldValue).content.text != lastText.value) {
            // lastText is updated before the push, so an unchanged text within the window is not
            // pushed again.
            lastText.value = (textState.value as InputFieldValue).content.text;
            val text = (textState.value as InputFieldValue).content.text;

            val textFlow = state.textFlow;

            // lastEditTime is not updated here; only lastText changes before the flow receives the
            // text.
            textFlow.replaceValue(null, text);
        }
    }
}
