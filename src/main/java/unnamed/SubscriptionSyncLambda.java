/*
 * Holds the arguments for one of two composable screens and renders that screen when it is called
 * with a Composer as its first argument; the second argument is ignored. Each constructor fixes
 * the kind, and the shared Object fields hold different types under each kind, so invoke casts
 * them back to match the constructor that stored them. The changed argument of both constructors
 * is not stored. Instead, each branch gets its change flags from ChangeFlags.update with its own
 * fixed constant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU;

import java.util.Date;
import java.util.List;

public final class SubscriptionSyncLambda implements BinaryCallback {

    /* Selects which screen content invoke() renders. */
    public final int kind;

    public final Object subject;

    public final Object details;

    public final Object label;

    public final Date date;

    public final Object extra;

    public final boolean enabled;

    public final Object secondCallback;

    public final Function1 callback;

    public final Object trailing;

    /**
     * Builds kind 1, where subject, details, label and extra hold profile and membership data, and
     * secondCallback and trailing hold actions.
     */
    public SubscriptionSyncLambda(UserInfo subject, SubscriptionTier details, MembershipInfo label, Date date, Date extra,
            boolean enabled, Action secondCallback, Function1 callback, Action trailing, int changed) {
        this.kind = 1;
        this.subject = subject;
        this.details = details;
        this.label = label;
        this.date = date;
        this.extra = extra;
        this.enabled = enabled;
        this.secondCallback = secondCallback;
        this.callback = callback;
        this.trailing = trailing;
    }

    /**
     * Builds kind 0, where subject and details are lists, label is text, extra is an ActivitySKU,
     * and trailing is the Modifier.
     */
    public SubscriptionSyncLambda(List subject, boolean enabled, String label, ActivitySKU extra, List details,
            Date date, Function1 callback, Function1 secondCallback, Modifier trailing, int changed) {
        this.kind = 0;
        this.subject = subject;
        this.enabled = enabled;
        this.label = label;
        this.extra = extra;
        this.details = details;
        this.date = date;
        this.callback = callback;
        this.secondCallback = secondCallback;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changedFlags = ChangeFlags.update(49);
                String labelText = (String) this.label;
                Function1 secondAction = (Function1) this.secondCallback;
                Modifier modifier = (Modifier) this.trailing;
                // The casts must match the kind-0 constructor, or this throws ClassCastException
                // while composing.
                ActivityScreenKt.backgroundColor((List) this.subject, this.enabled, labelText, (ActivitySKU) this.extra, (List) this.details, this.date, this.callback, secondAction, modifier, composer, changedFlags);
                return UnitValue.INSTANCE;
            // Only kind 1 reaches this branch, since the constructors produce no other kind.
            default:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = ChangeFlags.update(1);
                Function1 action = this.callback;
                Action trailingAction = (Action) this.trailing;
                // Arguments go in a different order from the constructor's, and secondCallback is
                // passed before callback.
                ProfileContentKt.ProfileContent((UserInfo) this.subject, (SubscriptionTier) this.details, (MembershipInfo) this.label, this.date, (Date) this.extra, this.enabled, (Action) this.secondCallback, action, trailingAction, composer2, changedFlags2);
                return UnitValue.INSTANCE;
        }
    }
}
