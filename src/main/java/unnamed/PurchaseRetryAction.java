package unnamed;

import android.app.Activity;
import android.content.Context;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;

/**
 * Click handler for retrying a failed purchase. It always logs an analytics event, then starts a
 * retry only when the click context is an Activity.
 */
public final class PurchaseRetryAction implements FL {
    public final StoreError error;
    public final c60 product;
    public final SubscriptionViewModel viewModel;
    public final Context clickContext;
    public final c60 uiState;
    public final Rs scope;
    public final AuthManager billingManager;

    public PurchaseRetryAction(StoreError error,
                                c60 product,
                                SubscriptionViewModel viewModel,
                                Context clickContext,
                                c60 uiState,
                                Rs scope,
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

        StoreError error = this.error;
        // Any StoreError that is neither CancelledResult nor ErrorResult, including null, is
        // reported as "unknown".
        if (error instanceof CancelledResult) {
            errorType = "cancelled";
        } else if (error instanceof ErrorResult) {
            errorType = "failed";
        } else {
            errorType = "unknown";
        }

        SubscriptionProduct selected = (SubscriptionProduct)this.product.getValue();
        Kc0 errorTypeParam = new Kc0("error_type", errorType);
        String period;
        String productId;

        // With no selected product, or a null field, each parameter falls back to an empty string,
        // so the event is always sent with all four keys.
        if (selected == null || (productId = selected.getId()) == null) {
            productId = "";
        }

        Kc0 productIdParam = new Kc0("product_id", productId);

        SubscriptionProduct.VIPType type;
        String productType;

        if (selected == null || (type = selected.getType()) == null || (productType = type.name()) == null) {
            productType = "";
        }

        Kc0 productTypeParam = new Kc0("product_type", productType);

        if (selected == null || (period = selected.getTitle()) == null) {
            period = "";
        }

        Kc0 periodParam = new Kc0("period", period);

        // The event is tracked before the Activity check, so a click that cannot retry is still
        // counted.
        Analytics2.trackEvent("Purchase_PaymentError_Retry_Click", w10.U(errorTypeParam, productIdParam, productTypeParam, periodParam));

        SubscriptionViewModel viewModel = this.viewModel;
        c60 uiState = this.uiState;
        Context context = this.clickContext;
        // The selected product may be null here, and it is passed on unchanged.
        DispatchLambda4 onPurchase = new DispatchLambda4(viewModel, context, selected, uiState, 6);

        // Retrying needs an Activity to start the purchase flow.
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity)context;
        } else {
            activity = null;
        }

        // A context that is not an Activity, such as an application context, makes the click do
        // nothing beyond the analytics event.
        if (activity != null) {
            AuthManager billingManager = this.billingManager;
            RetryPurchaseTask task = new RetryPurchaseTask(billingManager, activity, onPurchase, null);
            gL0.ao(this.scope, null, null, task, 3);
        }

        return cF0.a;
    }
}
