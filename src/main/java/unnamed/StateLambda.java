package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes one screen state. Kind 17 clears the pending purchase (closing its dialog), kind 18 hides
 * the tip, kind 21 opens the in-app fallback of a banner click.
 */
public final class StateLambda implements Function0<Unit> {
    public final int kind;
    public final MutableState state;

    public StateLambda(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 17:
                this.state.setValue(null);
                break;
            case 18:
                this.state.setValue(Boolean.FALSE);
                break;
            case 21:
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                throw new IllegalStateException("Unknown state action " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
