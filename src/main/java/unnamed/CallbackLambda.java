/*
 * Deferred call to one of three composable functions, held as a Function2 so a Composer can run it
 * later. Each constructor fixes caseId at 0, 1 or 2 and stores its arguments in shared untyped
 * fields. invoke casts those fields back according to caseId and forwards them, together with the
 * Composer it receives.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackLambda implements Function2 {
    /**
     * Set only by which constructor was used: 0 for the TextStyle overload, 1 for the CounterStyle
     * overload, 2 for the PermissionState overload.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public CallbackLambda(PermissionState first, Function0 second, Modifier modifier, int changedFlags, int defaultFlags) {
        caseId = 2;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Here changedFlags holds the caller's plain int argument and defaultFlags holds the flags
     * value, so case 1 in invoke reads the two fields in swapped roles.
     */
    public CallbackLambda(String first, int changedFlags, CounterStyle second, Modifier modifier, int defaultFlags) {
        caseId = 1;
        this.first = first;
        this.changedFlags = changedFlags;
        this.second = second;
        this.modifier = modifier;
        this.defaultFlags = defaultFlags;
    }

    public CallbackLambda(String first, Modifier modifier, TextStyle second, int changedFlags, int defaultFlags) {
        caseId = 0;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (caseId) {
            case 0: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int flags = IdGenerator.ai(this.changedFlags | 1);
                TextStyle style = (TextStyle) this.second;
                int defaults = this.defaultFlags;
                CollectionUtils.j((String) this.first, this.modifier, style, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int flags = IdGenerator.ai(this.defaultFlags | 1);
                CounterStyle style = (CounterStyle) this.second;
                Modifier modifier = this.modifier;
                ComposeUtils2.RevCounterTextStyled((String) this.first, this.changedFlags, style, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Handles caseId 2, and any other value would land here too, casting first to
            // PermissionState and second to Function0.
            default: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int flags = IdGenerator.ai(this.changedFlags | 1);
                PermissionState first = (PermissionState) this.first;
                Modifier modifier = this.modifier;
                int defaults = this.defaultFlags;
                UiUtils.PermissionStatusContent(first, (Function0) this.second, modifier, composer, flags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
