package unnamed;

import kotlin.text.StringsKt;

/**
 * Type 0 submits a custom mode; any other type submits a game.
 */
public final class AddItemAction implements NoArgFunction {
    public final int type;
    public final OneArgFunction onSubmit;
    public final MutableValue state;
    public final MutableValue stateHolder;

    public AddItemAction(OneArgFunction onSubmit, MutableValue state, MutableValue stateHolder, int type) {
        this.type = type;
        this.onSubmit = onSubmit;
        this.state = state;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Blank text or a conflict makes this a no-op. The event is tracked only when a
                // value is submitted, and both the event and the callback get the same trimmed
                // text.
                if (!StringsKt.isBlank(((TextField) this.state.getValue()).value.text) && !AtomicNodeBase.hasModeConflict(this.stateHolder)) {
                    Analytics.trackEvent("Home_CustomMode_Add", MapUtils.toMap(new KeyValue("mode", StringsKt.trim(((TextField) this.state.getValue()).value.text).toString())));
                    this.onSubmit.invoke(StringsKt.trim(((TextField) this.state.getValue()).value.text).toString());
                }
                return UnitResult.INSTANCE;
            default:
                if (!StringsKt.isBlank(((TextField) this.state.getValue()).value.text) && !AtomicNodeBase.hasGameConflict(this.stateHolder)) {
                    Analytics.trackEvent("Home_Game_Add", MapUtils.toMap(new KeyValue("game", StringsKt.trim(((TextField) this.state.getValue()).value.text).toString())));
                    this.onSubmit.invoke(StringsKt.trim(((TextField) this.state.getValue()).value.text).toString());
                }
                return UnitResult.INSTANCE;
        }
    }
}
