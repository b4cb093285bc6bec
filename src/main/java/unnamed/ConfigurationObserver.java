/*
 * One-argument callback whose behaviour is picked by kind. Every branch works on the same shared
 * mutable value, either storing the argument in it or invoking the function held in it.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

public final class ConfigurationObserver extends ArityLambda implements OneArgFunction {

    public final int kind;
    public final MutableValue state;

    public ConfigurationObserver(int kind, MutableValue state) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        UnitValue unit = UnitValue.INSTANCE;
        MutableValue mutableState = this.state;
        switch (this.kind) {
            default: {
                // The default branch unpacks the offset and passes a fresh PackedOffset to
                // whichever function the state holds at call time, so a replaced function is used
                // on the next call.
                long packedValue = ((PackedOffset)object).packedValue;
                ((OneArgFunction)mutableState.getValue()).invoke(new PackedOffset(packedValue));
                return unit;
            }
            case 4: {
                // Kind 4 boxes the float argument for the stored function and expects a Float
                // back.
                float value = ((Number)object).floatValue();
                return (Float)((OneArgFunction)mutableState.getValue()).invoke(value);
            }
            case 3: {
                mutableState.setValue((SelectionValue)object);
                return unit;
            }
            case 2: {
                List list = (List)object;
                // Kind 2 skips the write when no state was supplied.
                if (mutableState != null) {
                    mutableState.setValue(list);
                }
                return unit;
            }
            case 1: {
                SelectableValue selectable = (SelectableValue)object;
                // Kind 1 stores selectedValue when selected is true, and defaultValue otherwise.
                mutableState.setValue(selectable.selected ? selectable.selectedValue : selectable.defaultValue);
                return unit;
            }
            case 0: 
        }
        // Kind 0 stores a copy of the configuration rather than the incoming instance, so later
        // changes to the caller's object are not seen through the state.
        Configuration configuration = new Configuration((Configuration)object);
        CompositionLocalRef local = AndroidCompositionLocals_androidKt.a;
        mutableState.setValue(configuration);
        return unit;
    }
}
