/*
 * Callback without arguments that updates one MutableState according to an action code fixed at
 * construction. Most codes set the state to false, and some set it to true, to null or to an empty
 * text field value, in several cases after logging an analytics event. Any code outside 0 to 28
 * flips the boolean instead. invoke always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    public final int action;
    public final MutableState state;

    public StateSetter(int i, MutableState mutableValue) {
        this.action = i;
        this.state = mutableValue;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Codes 1 and 2 log a cancel event before writing false, and codes 10, 11, 15 and 16 log
        // their event before writing true, so each event stays paired with its state change.
        switch(this.action) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                Analytics.trackEvent("Home_Game_Cancel", null);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                Analytics.trackEvent("Home_CustomMode_Cancel", null);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                // Codes 3 and 4 write false through AiRecordScreenKt.setFlag rather than calling
                // setValue directly.
                AiRecordScreenKt.setFlag(mutableState, false);
                return unit;
            case 4:
                AiRecordScreenKt.setFlag(mutableState, false);
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                Analytics.trackEvent("Home_Game_AddButton", null);
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                Analytics.trackEvent("Home_CustomMode_AddButton", null);
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                Analytics.trackEvent("Profile_AccountSettings_Deactivate", null);
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                Analytics.trackEvent("Profile_AccountSettings_Logout", null);
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                // Codes 17 and 19 write null, so the state behind them must accept a nullable
                // value.
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(null);
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 24: {
                float dimension = FloatingWindowEditorKt.rowHeight;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                // Codes 26 and 28 reset a text field state to the empty value built by
                // TextFieldValues, so the state must hold that type.
                mutableState.setValue(TextFieldValues.textFieldValue(""));
                return unit;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                mutableState.setValue(TextFieldValues.textFieldValue(""));
                return unit;
            default:
                // The fallback casts the current value to Boolean, so a null or non-Boolean state
                // throws. For example, true becomes false.
                mutableState.setValue(!(Boolean)mutableState.getValue());
                return unit;
        }
    }
}
