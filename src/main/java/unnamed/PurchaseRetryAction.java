/*
 * Handles a retry click after a failed payment: it logs an analytics event that describes the
 * error and the selected product, then starts the purchase again on the given coroutine scope. The
 * event is tracked on every click; the retry is launched only when the click context is an
 * Activity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;

public final class PurchaseRetryAction implements Function0 {
    public final PaymentResult error;
    /**
     * Read when the click happens, not when the action is built, so the product selected at that
     * moment is used.
     */
    public final androidx.compose.runtime.State product;
    public final SubscriptionViewModel viewModel;
    public final Context clickContext;
    public final MutableState uiState;
    public final CoroutineScope scope;
    public final AuthManager billingManager;

    public PurchaseRetryAction(PaymentResult error,
                                androidx.compose.runtime.State product,
                                SubscriptionViewModel viewModel,
                                Context clickContext,
                                MutableState uiState,
                                CoroutineScope scope,
                                AuthManager billingManager) {
        this.error = error;
        this.product = product;
        this.viewModel = viewModel;
        this.clickContext = clickContext;
        this.uiState = uiState;
        this.scope = scope;
        this.billingManager = billingManager;
    }

    @Override
    public final Object invoke() {
        String errorType;

        PaymentResult error = this.error;
        // Any PaymentResult that is neither CancelledResult nor ErrorResult, including null, is
        // reported as "unknown".
        if (error instanceof PaymentResult.Cancelled) {
            errorType = "cancelled";
        } else if (error instanceof PaymentResult.Failure) {
            errorType = "failed";
        } else {
            errorType = "unknown";
        }

        // The product may be null; each parameter below falls back to "" when the product or its
        // field is null.
        SubscriptionProduct selected = (SubscriptionProduct)this.product.getValue();
        Pair errorTypeParam = new Pair("error_type", errorType);
        String period;
        String productId;

        if (selected == null || (productId = selected.getId()) == null) {
            productId = "";
        }

        Pair productIdParam = new Pair("product_id", productId);

        SubscriptionProduct.VIPType type;
        String productType;

        // product_type is the name() of the product's VIPType enum constant.
        if (selected == null || (type = selected.getType()) == null || (productType = type.name()) == null) {
            productType = "";
        }

        Pair productTypeParam = new Pair("product_type", productType);

        // period is filled from the product title.
        if (selected == null || (period = selected.getTitle()) == null) {
            period = "";
        }

        Pair periodParam = new Pair("period", period);

        // A Failure with no product selected gives error_type "failed" and three empty strings;
        // tracking runs before, and apart from, the Activity check.
        Analytics.trackEvent("Purchase_PaymentError_Retry_Click", MapsKt.mapOf(errorTypeParam, productIdParam, productTypeParam, periodParam));

        SubscriptionViewModel viewModel = this.viewModel;
        MutableState uiState = this.uiState;
        Context context = this.clickContext;
        // The purchase callback captures the product read above, possibly null, together with the
        // view model, the context and the ui state.
        DispatchLambda4 onPurchase = new DispatchLambda4(viewModel, context, selected, uiState, 6);

        // Retrying needs an Activity to start the purchase flow.
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity)context;
        } else {
            activity = null;
        }

        if (activity != null) {
            AuthManager billingManager = this.billingManager;
            RetryPurchaseTask task = new RetryPurchaseTask(billingManager, activity, onPurchase);
            // launch returns at once and runs RetryPurchaseTask in the scope's own context with
            // default start; invoke does not wait for it.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        }

        return Unit.INSTANCE;
    }
}
