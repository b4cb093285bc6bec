/*
 * A two-argument function whose behaviour is picked by kind, fixed at construction. invoke takes
 * its first argument as the Compose Composer, and for kind 0 it draws the header logo from arg1
 * and the stored Modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.velvitix.pokerrecorder.service.SubscriptionService;

public final class CoroutineAdapter implements Function2 {
    public final int arg1;
    public final int kind;
    public final Object realLambda;

    public CoroutineAdapter(ImageConfig imageConfig, int i, int i2) {
        this.kind = 1;
        this.realLambda = imageConfig;
        this.arg1 = i;
    }

    public CoroutineAdapter(SubscriptionService.RemainingTime remainingTime, int i) {
        this.kind = 2;
        this.realLambda = remainingTime;
        this.arg1 = i;
    }

    /**
     * This is the only constructor that can set kind 0. Its last argument becomes kind and its
     * third is ignored. When kind is 0, obj must be a Modifier.
     */
    public CoroutineAdapter(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.arg1 = i;
        this.realLambda = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                int changedInstance = ArgUtils.changedFlags(1);
                ActivityScreenKt.HeaderLogo(this.arg1, (Modifier) this.realLambda, composer, changedInstance);
                return Unit.INSTANCE;
            // kind 2 (SubscriptionComposables.RemainingTimeText, never reached): moved to CoroutineAdapter.lib.java.
            // kind 1 and the default kind: moved to CoroutineAdapter.lib.java (never constructed).
            default:
                // Kinds 1 and 2, which the first two constructors set, end here, as does any other
                // value, with an exception that names the kind.
                throw new IllegalStateException("kind " + i);
        }
    }
}
