package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One class holds many small state actions, selected by kind. Every kind except 3 changes the
 * state and returns cF0.a.
 */
public final class StateSetterAction implements FL {
    // Selects which action invoke() performs on the state.
    public final int kind;
    public final MutableValue state;

    public StateSetterAction(int kind, MutableValue state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 goes through HomeScreenContent.setStateValue instead of setting the value
                // directly.
                HomeScreenContent.setStateValue(this.state, false);
                return cF0.a;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return cF0.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return cF0.a;
            case 3:
                // Kind 3 only reads. The state must hold a List of ComposableInfo. It returns a
                // new list of the entries whose navigator name is "composable", in their original
                // order, or an empty list when none match.
                Iterable<ComposableInfo> iterable = (Iterable) (List) this.state.getValue();
                ArrayList arrayList = new ArrayList();
                for (ComposableInfo composableInfo : iterable) {
                    if (FR.i(composableInfo.destination.navigatorName, "composable")) {
                        arrayList.add(composableInfo);
                    }
                }
                return arrayList;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return cF0.a;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return cF0.a;
            case 6:
                // Kinds 6, 7 and 9 toggle, so the state must hold a non-null Boolean or unboxing
                // throws NullPointerException.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return cF0.a;
            case 7:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return cF0.a;
            case 8:
                this.state.setValue(null);
                return cF0.a;
            case 9:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return cF0.a;
            case 10:
                this.state.setValue(null);
                return cF0.a;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return cF0.a;
            // Any kind outside 0 to 11 behaves like kind 2 and sets false.
            default:
                this.state.setValue(Boolean.FALSE);
                return cF0.a;
        }
    }
}
