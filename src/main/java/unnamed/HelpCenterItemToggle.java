package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callback of an integer tile (ChoiceItemContent variant 2): hands the tile's value to the
 * row's selection action.
 */
public final class HelpCenterItemToggle implements Function0<Unit> {
    public final int value;
    public final Function1 onSelect;

    public HelpCenterItemToggle(int value, Function1 onSelect) {
        this.value = value;
        this.onSelect = onSelect;
    }

    @Override
    public Unit invoke() {
        this.onSelect.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
