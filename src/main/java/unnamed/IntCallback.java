package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * No-argument callback that hands a fixed int to its target. The variant decides how.
 */
public final class IntCallback implements Function0 {
    public final int variant;
    public final Object target;
    public final int value;

    public IntCallback(int i, int i2, Function1 function1) {
        this.variant = i2;
        this.target = function1;
        this.value = i;
    }

    /**
     * Always uses variant 3, the MutableState branch.
     */
    public IntCallback(int value, MutableState target) {
        this.variant = 3;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 2 pass the boxed value to an Function1. Anything else casts target to
        // MutableState, so the Function1 constructor must be given 0, 1 or 2.
        switch (this.variant) {
            case 0:
                Integer num = this.value;
                ((Function1) this.target).invoke(num);
                return kotlin.Unit.INSTANCE;
            case 1:
                Integer num2 = this.value;
                ((Function1) this.target).invoke(num2);
                return kotlin.Unit.INSTANCE;
            case 2:
                Integer num3 = this.value;
                ((Function1) this.target).invoke(num3);
                return kotlin.Unit.INSTANCE;
            default:
                Integer num4 = this.value;
                ((MutableState) this.target).setValue(num4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
