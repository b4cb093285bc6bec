package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callback of a text option: hands the option's text to the row's action. The variant only
 * tells the rows apart; every variant does the same.
 */
public final class TextItemCallback implements Function0<Unit> {
    public final Function1<? super String, ?> action;
    public final String text;
    public final int variant;

    public TextItemCallback(Function1<? super String, ?> action, String text, int variant) {
        this.action = action;
        this.text = text;
        this.variant = variant;
    }

    public TextItemCallback(String text, Function1<? super String, ?> action, int variant) {
        this(action, text, variant);
    }

    @Override
    public Unit invoke() {
        this.action.invoke(this.text);
        return Unit.INSTANCE;
    }
}
