package unnamed;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * One class holds many small state actions, selected by kind. Every kind except 3 changes the
 * state and returns Unit.INSTANCE.
 */
public final class StateSetterAction implements Function0 {
    // Selects which action invoke() performs on the state.
    public final int kind;
    public final MutableState state;

    public StateSetterAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 goes through HomeScreenContent.setStateValue instead of setting the value
                // directly.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // Kind 3 only reads. The state must hold a List of ComposableInfo. It returns a
                // new list of the entries whose navigator name is "composable", in their original
                // order, or an empty list when none match.
                Iterable<NavBackStackEntry> iterable = (Iterable) (List) this.state.getValue();
                ArrayList arrayList = new ArrayList();
                for (NavBackStackEntry composableInfo : iterable) {
                    if (Intrinsics.areEqual(composableInfo.getDestination().getNavigatorName(), "composable")) {
                        arrayList.add(composableInfo);
                    }
                }
                return arrayList;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                // Kinds 6, 7 and 9 toggle, so the state must hold a non-null Boolean or unboxing
                // throws NullPointerException.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any kind outside 0 to 11 behaves like kind 2 and sets false.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
