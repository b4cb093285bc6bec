/*
 * Implements many one-argument callbacks in one class. It picks the behaviour by kind and casts
 * primary, secondary and the input to the types that branch expects. Branches cover a
 * graphics-layer vertical offset, an update-check failure, an animated integer offset, two
 * runtime-preparation delegations to InferenceEngineManager, lifecycle observer registration for
 * DisposableEffect, four-digit code filtering, payment result analytics and an agreement checkbox.
 * Every kind not listed in the switch, including 0, runs the checkbox branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModel;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidateResult;
import com.velvitix.pokerrecorder.service.DisplayGeometryResolver;
import com.velvitix.pokerrecorder.service.InferenceEngineManager;
import com.velvitix.pokerrecorder.service.ModelCenterManager;
import com.velvitix.pokerrecorder.service.PlayMode;
import com.velvitix.pokerrecorder.ui.floatingwindow.service.RecorderOverlayAccessibilityService;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public final class DispatchLambda implements Function1 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public DispatchLambda(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Stores the view model as primary and the callback as secondary, the reverse of the argument
     * order. Branches cast primary and secondary in that layout.
     */
    public DispatchLambda(Function1 callback, ViewModel viewModel, int kind) {
        this.kind = kind;
        this.secondary = callback;
        this.primary = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        Object primary = this.primary;
        Object secondary = this.secondary;
        // Loop index used only by the digit filter in kind 19.
        int i = 0;
        switch (this.kind) {
            case 1:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) input;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                // Translation is density times the state value, so a density of 2.0 and a value of
                // 10 move the layer 20 px down.
                layerScope.setTranslationY(((Density) primary).getDensity() * ((Number) ((State) secondary).getValue()).floatValue());
                return unit;
            case 2:
                Throwable error = (Throwable) input;
                Intrinsics.checkNotNullParameter(error, "it");
                ((MutableState) secondary).setValue(Boolean.FALSE);
                DialogState messageLogger = (DialogState) primary;
                messageLogger.getClass();
                messageLogger.show("检查更新失败，请稍后重试", LogLevel.ERROR);
                return unit;
            case 5:
                Density density = (Density) input;
                Intrinsics.checkNotNullParameter(density, "$this$offset");
                // x in the high 32 bits, y in the low 32 bits
                return Offsets.intOffset(Math.round(((Number) ((Animatable) primary).getValue()).floatValue()), Math.round(((Number) ((Animatable) secondary).getValue()).floatValue()));
            case 10:
                // Pure delegation: the selection in primary and the manager in secondary are
                // passed on together with the benchmark result.
                return InferenceEngineManager.resolveRuntimeBenchmarkCandidatePhase((ModelCenterManager.ActiveModelSelection) primary, (InferenceEngineManager) secondary, (RuntimeBenchmarkCandidateResult) input);
            case 11:
                return InferenceEngineManager.prepareRuntime2((InferenceEngineManager) primary, (Function1) secondary, (ModelCenterManager.ResolveLifecycleStage) input);
            case 12:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) input, "$this$DisposableEffect");
                // The kind 1 observer wraps the state in secondary, and the returned DisposeHandle
                // of kind 8 is given the owner and this observer.
                StateChangeObserver lifecycleObserver = new StateChangeObserver(1, (MutableState) secondary);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) primary;
                lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
                return new DisposeHandle(8, lifecycleOwner, lifecycleObserver);
            case 18:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) input, "$this$DisposableEffect");
                RecorderOverlayAccessibilityService service = OverlayAccessibilityState.connectedService;
                // Refreshes the accessibility state once from the context before the kind 3
                // observer is registered on the owner in secondary. The roles are swapped compared
                // with kind 12, where the owner is primary.
                OverlayAccessibilityState.refreshState((Context) primary);
                StateChangeObserver lifecycleObserver3 = new StateChangeObserver(3, (Context) primary);
                LifecycleOwner lifecycleOwner4 = (LifecycleOwner) secondary;
                lifecycleOwner4.getLifecycle().addObserver(lifecycleObserver3);
                return new DisposeHandle(11, lifecycleOwner4, lifecycleObserver3);
            case 19:
                String query = (String) input;
                Intrinsics.checkNotNullParameter(query, "new");
                StringBuilder sb = new StringBuilder();
                int length = query.length();
                // Keeps only digit characters, in their original order.
                while (i < length) {
                    char ch = query.charAt(i);
                    if (Character.isDigit(ch)) {
                        sb.append(ch);
                    }
                    i++;
                }
                // Only the last four digits survive: a1b2c3d4e5 gives 12345 and then 2345. Fewer
                // than four digits are kept as they are, and input without digits yields an empty
                // string.
                String digits = StringsKt.takeLast(sb.toString(), 4);
                // The callback fires only when the filtered value differs from the current value
                // in primary. Input that filters to the same digits triggers nothing.
                if (!digits.equals((String) primary)) {
                    ((Function1) secondary).invoke(digits);
                }
                return unit;
            case 23:
                PaymentResult dialogState2 = (PaymentResult) input;
                Intrinsics.checkNotNullParameter(dialogState2, "newResult");
                ((MutableState) secondary).setValue(dialogState2);
                if (dialogState2 instanceof PaymentResult.Success) {
                    // On success with a known product, two events are sent. The first is a retry
                    // success with attempt fixed at 2, and the second is the subscription success.
                    // Both carry the id, the type name, and the title as period.
                    SubscriptionProduct subscriptionProduct = (SubscriptionProduct) primary;
                    if (subscriptionProduct != null) {
                        Pair[] pairArr = new Pair[4];
                        Integer value2 = 2;
                        pairArr[0] = new Pair("attempt", value2);
                        String value3 = subscriptionProduct.getId();
                        pairArr[1] = new Pair("product_id", value3);
                        String value4 = subscriptionProduct.getType().name();
                        pairArr[2] = new Pair("product_type", value4);
                        String value5 = subscriptionProduct.getTitle();
                        pairArr[3] = new Pair("period", value5);
                        Analytics.track("Purchase_PaymentError_Retry_Success", MapsKt.mapOf(pairArr));
                        Pair[] pairArr2 = new Pair[3];
                        String value6 = subscriptionProduct.getId();
                        pairArr2[0] = new Pair("product_id", value6);
                        String value7 = subscriptionProduct.getType().name();
                        pairArr2[1] = new Pair("product_type", value7);
                        String value8 = subscriptionProduct.getTitle();
                        pairArr2[2] = new Pair("period", value8);
                        Analytics.track("Purchase_Subscription_Success", MapsKt.mapOf(pairArr2));
                    }
                } else if (dialogState2 instanceof PaymentResult.Failure) {
                    // Failures send the product fields plus the failure message. With a null
                    // product nothing is tracked.
                    SubscriptionProduct subscriptionProduct2 = (SubscriptionProduct) primary;
                    if (subscriptionProduct2 != null) {
                        Pair[] pairArr3 = new Pair[4];
                        String value9 = subscriptionProduct2.getId();
                        pairArr3[0] = new Pair("product_id", value9);
                        String value10 = subscriptionProduct2.getType().name();
                        pairArr3[1] = new Pair("product_type", value10);
                        String value11 = subscriptionProduct2.getTitle();
                        pairArr3[2] = new Pair("period", value11);
                        String message = ((PaymentResult.Failure) dialogState2).message;
                        pairArr3[3] = new Pair("message", message);
                        Analytics.track("Purchase_Subscription_Failed", MapsKt.mapOf(pairArr3));
                    }
                } else if (!(dialogState2 instanceof PaymentResult.Cancelled)) {
                    // Only Success, Failure and Cancelled are handled. Any other PaymentResult
                    // subtype throws here, after the state has already been set.
                    throw new NoWhenBranchMatchedException();
                } else {
                    // Cancellation is tracked without properties and does not depend on the
                    // product.
                    Analytics.track("Purchase_CancelPayment", null);
                }
                return unit;
            default:
                // Reached by every kind not handled above, and the input must be a Boolean.
                boolean checked = ((Boolean) input).booleanValue();
                ((MutableState) secondary).setValue(Boolean.valueOf(checked));
                AnalyticsManager analyticsManager = (AnalyticsManager) primary;
                // The state changes even without an analytics manager. Logging is skipped only
                // when primary is null.
                if (analyticsManager != null) {
                    analyticsManager.logAndTrack("agreement_checkbox_changed", MapsKt.mapOf(new Pair("is_checked", Boolean.valueOf(checked))));
                }
                return unit;
        }
    }
}
