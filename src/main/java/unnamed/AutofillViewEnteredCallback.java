/*
 * Turns four numeric arguments into a Rect and tells the platform AutofillManager that the virtual
 * child viewId, inside the host's view, was entered at those bounds, then returns Unit.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

public final class AutofillViewEnteredCallback extends ArityLambda implements SuspendTriFunction {
    public final AutofillHolder host;
    public final int viewId;

    public AutofillViewEnteredCallback(AutofillHolder autofillHolder, int i) {
        super(4);
        this.host = autofillHolder;
        this.viewId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int value1 = ((Number) obj).intValue();
        int value2 = ((Number) obj2).intValue();
        int value3 = ((Number) obj3).intValue();
        int value4 = ((Number) obj4).intValue();
        AutofillHolder host = this.host;
        PhoneAuthCallback callback = host.callback;
        // The arguments are read in order as left, top, right and bottom, so 0, 10, 100, 60 gives
        // a 100 by 50 rectangle.
        Rect rect = new Rect(value1, value2, value3, value4);
        AutofillHostView view = host.view;
        ((AutofillManager) callback.target).notifyViewEntered(view, this.viewId, rect);
        return Unit.INSTANCE;
    }
}
