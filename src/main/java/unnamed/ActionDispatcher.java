/*
 * Click handler that keeps up to six captured values in generic fields and picks its behaviour in
 * invoke by kind. The typed constructors fix kinds 1, 2 and 4 and put arguments into fields whose
 * names do not match their roles; the generic constructor takes kind directly, so kinds 0 and 3
 * come only through it. Kinds 0, 2 and 4 launch a job in the captured scope, and kind 3 returns
 * the benchmark result instead of the unit value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.network.model.version.VersionInfo;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken;
import com.velvitix.pokerrecorder.service.MNNYoloDetector;

import java.util.Map;

public final class ActionDispatcher implements Action0 {

    /**
     * kind selects the invoke branch; any value other than 0 to 3 falls into the subscription
     * purchase branch.
     */
    public final int kind;
    public final Object scope;
    public final Object arg;
    public final Object context;
    public final Object stateOne;
    public final Object stateTwo;
    public final Object stateThree;

    /**
     * Kind 1: arg holds the request tag, context holds the visibility state, and the three
     * MutableValues are the downloading, error and result states read in invoke.
     */
    public ActionDispatcher(RequestRunner runner, MutableValue mutableState, MutableValue mutableState2, MutableValue mutableState3, VisibilityState state, String tag) {
        this.kind = 1;
        this.scope = runner;
        this.arg = tag;
        this.stateOne = mutableState;
        this.context = state;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
    }

    public ActionDispatcher(TaskScope coroutineScope, FeedbackViewModel viewModel, Context context, MutableValue mutableState, MutableValue mutableState2, MutableValue mutableState3) {
        this.kind = 2;
        this.scope = coroutineScope;
        this.arg = viewModel;
        this.context = context;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
    }

    /**
     * Kind 4: the view model goes into stateThree and the auth manager into arg, unlike the kind 2
     * layout.
     */
    public ActionDispatcher(MutableValue stateOne, SubscriptionViewModel viewModel, Context context, MutableValue stateTwo, TaskScope scope, AuthManager authManager) {
        this.kind = 4;
        this.stateOne = stateOne;
        this.stateThree = viewModel;
        this.context = context;
        this.stateTwo = stateTwo;
        this.scope = scope;
        this.arg = authManager;
    }

    /**
     * Arguments land in fields by name, so callers must place values where the chosen kind's
     * branch casts them, or invoke throws ClassCastException.
     */
    public ActionDispatcher(Object scope, Object stateOne, Object stateTwo, Object stateThree, Object arg, Object context, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.arg = arg;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((MutableValue) stateOne).setValue(Boolean.FALSE);
                    VersionInfo value = (VersionInfo) ((MutableValue) stateTwo).getValue();
                    if (value == null) {
                        value = (VersionInfo) ((MutableValue) stateThree).getValue();
                    }
                    VersionViewModel action = (VersionViewModel) arg;
                    if (value != null) {
                        action.setVersionInfo(value);
                    }
                    VersionUpdateJob action2 = new VersionUpdateJob(action, (Context) context, null);
                    CoroutineLauncher.launch((TaskScope) scope, null, null, action2, 3);
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    MutableValue downloadingState = (MutableValue) stateOne;
                    // Re-entry guard: while the downloading flag is true a click does nothing, and
                    // the flag is set before the request starts, so a second click before it is
                    // cleared starts no new request.
                    if (!(Boolean) downloadingState.getValue()) {
                        downloadingState.setValue(Boolean.TRUE);
                        MutableValue errorState = (MutableValue) stateTwo;
                        MutableValue resultState = (MutableValue) stateThree;
                        VisibilityState visibility = (VisibilityState) context;
                        DispatchingLambda action3 = new DispatchingLambda(visibility, downloadingState, errorState, resultState, 0);
                        // Both callbacks get the visibility and downloading states; only the first
                        // also gets the error and result states.
                        DispatchLambda action4 = new DispatchLambda(2, visibility, downloadingState);
                        ((RequestRunner) scope).run((String) arg, action3, action4);
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    FeedbackTask action6 = new FeedbackTask((FeedbackViewModel) arg, (Context) context, (MutableValue) stateOne, (MutableValue) stateTwo, (MutableValue) stateThree, null);
                    CoroutineLauncher.launch((TaskScope) scope, null, null, action6, 3);
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    MNNYoloDetector mNNYoloDetector = (MNNYoloDetector) scope;
                    String mnnConfigPath = (String) stateTwo;
                    Map deviceClassToInternal = (Map) stateThree;
                    // Kind 3 hands back whatever runBenchmark returns; the context field carries
                    // an Action0 passed straight through to it.
                    return MNNYoloDetector.runBenchmark(mNNYoloDetector, (Integer) stateOne, mnnConfigPath, deviceClassToInternal, (RuntimeBenchmarkCancellationToken) arg, (Action0) context);
                }
            default:
                {
                    MutableValue selectedProductState = (MutableValue) stateOne;
                    SubscriptionProduct product = (SubscriptionProduct) selectedProductState.getValue();
                    // Analytics fire only when a product is selected, sending its id, type name
                    // and title, the title under the period key.
                    if (product != null) {
                        KeyValue[] pairs = new KeyValue[3];
                        String id = product.getId();
                        pairs[0] = new KeyValue("product_id", id);
                        String name = product.getType().name();
                        pairs[1] = new KeyValue("product_type", name);
                        String title = product.getTitle();
                        pairs[2] = new KeyValue("period", title);
                        Analytics.trackEvent("Purchase_Subscription", MapUtils.toMap(pairs));
                    }
                    SubscriptionViewModel viewModel = (SubscriptionViewModel) stateThree;
                    MutableValue processingState = (MutableValue) stateTwo;
                    Context ctx = (Context) context;
                    DispatchLambda4 paymentCallback = new DispatchLambda4(viewModel, ctx, processingState, selectedProductState);
                    Activity activity;
                    // Purchases need an Activity; for any other Context nothing is launched,
                    // though the analytics event has already been sent.
                    if (ctx instanceof Activity) {
                        activity = (Activity) ctx;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        PurchaseTask action7 = new PurchaseTask((AuthManager) arg, activity, paymentCallback, null);
                        CoroutineLauncher.launch((TaskScope) scope, null, null, action7, 3);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
