/*
 * Implements a no-argument callback that submits the trimmed text of a text field to onSubmit and
 * records an analytics event just before it. Both happen only when the text is not blank and the
 * boolean held in stateHolder is false. The type field picks which event name and key are
 * recorded. The submitted value is the same in both branches.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

public final class AddItemAction implements Function0 {
    public final int type;
    public final Function1 onSubmit;
    public final MutableState state;
    public final MutableState stateHolder;

    public AddItemAction(Function1 onSubmit, MutableState state, MutableState stateHolder, int type) {
        this.type = type;
        this.onSubmit = onSubmit;
        this.state = state;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        // Type 0 records the custom-mode event under the key "mode"; every other type value
        // records the game event under the key "game".
        switch (this.type) {
            case 0:
                // Text made only of whitespace, such as "  ", is ignored, so nothing is tracked or
                // submitted; a true value in stateHolder also blocks both steps.
                if (!StringsKt.isBlank(((TextFieldValue) this.state.getValue()).getText()) && !((Boolean) this.stateHolder.getValue()).booleanValue()) {
                    Analytics.trackEvent("Home_CustomMode_Add", MapUtils.toMap(new kotlin.Pair("mode", StringsKt.trim(((TextFieldValue) this.state.getValue()).getText()).toString())));
                    this.onSubmit.invoke(StringsKt.trim(((TextFieldValue) this.state.getValue()).getText()).toString());
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (!StringsKt.isBlank(((TextFieldValue) this.state.getValue()).getText()) && !((Boolean) this.stateHolder.getValue()).booleanValue()) {
                    Analytics.trackEvent("Home_Game_Add", MapUtils.toMap(new kotlin.Pair("game", StringsKt.trim(((TextFieldValue) this.state.getValue()).getText()).toString())));
                    this.onSubmit.invoke(StringsKt.trim(((TextFieldValue) this.state.getValue()).getText()).toString());
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
