package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextContent implements Function2 {
    public final long color;
    public final AuthManager modifier;
    public final TipMessage style;
    public final String text;

    /**
     * The trailing int parameter is ignored.
     */
    public StyledTextContent(AuthManager modifier, String text, TipMessage style, long color, int i) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming change flags are unused, and RecomposeScopeImplKt.updateChangedFlags(1) is always passed instead.
        NR.d(this.modifier, this.text, this.style, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
