/*
 * Acts as a one-argument callback that writes its argument into a shared MutableState, with the
 * branch picked by a kind fixed at construction. Most branches cast the argument, check it for
 * null and store it as it is. Some branches change the value first: they turn an Integer into
 * text, drop text that is too long, or remove a list item by index. Any kind without its own
 * branch falls to the default, which reads a subscription product from the state and logs a
 * payment-error analytics event. Every branch returns the unit instance.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;

import java.util.ArrayList;
import java.util.List;

public final class LiveDataSetter implements Function1 {

    /* Selects which setter branch of invoke() runs. */
    public final int kind;

    public final MutableState state;

    /**
     * The kinds handled here are 2, 3, 5, 6, 7, 8, 10, 11, 15, 20, 21, 22 and 23, and any other
     * kind runs the analytics branch.
     */
    public LiveDataSetter(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    /* Always builds the selection setter (kind 20). */
    public LiveDataSetter(MutableState state, long ignored) {
        this.kind = 20;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 2:
                PaymentResult result = (PaymentResult) obj;
                // The null check throws before the state is touched, so a null argument leaves the
                // earlier value in place.
                Checks.checkNotNullParameter(result, "result");
                this.state.setValue(result);
                return UnitValue.INSTANCE;
            case 3:
                PaymentResult newResult = (PaymentResult) obj;
                Checks.checkNotNullParameter(newResult, "newResult");
                this.state.setValue(newResult);
                return UnitValue.INSTANCE;
            case 5:
                // The Integer is stored as decimal text, so 42 becomes "42", and a null argument
                // throws while unboxing.
                this.state.setValue(String.valueOf(((Integer) obj).intValue()));
                return UnitValue.INSTANCE;
            case 6:
                Bitmap bitmap = (Bitmap) obj;
                Checks.checkNotNullParameter(bitmap, "bitmap");
                this.state.setValue(bitmap);
                return UnitValue.INSTANCE;
            case 7:
                String it3 = (String) obj;
                Checks.checkNotNullParameter(it3, "it");
                this.state.setValue(it3);
                return UnitValue.INSTANCE;
            case 8:
                String newValue = (String) obj;
                Checks.checkNotNullParameter(newValue, "newText");
                // Text longer than 1000 characters is dropped without any error: the state keeps
                // its old value and the call still returns normally.
                if (newValue.length() <= 1000) {
                    this.state.setValue(newValue);
                }
                return UnitValue.INSTANCE;
            case 10:
                String value10 = (String) obj;
                Checks.checkNotNullParameter(value10, "it");
                this.state.setValue(value10);
                return UnitValue.INSTANCE;
            case 11:
                int intValue = ((Integer) obj).intValue();
                // The current list is copied and the element at the given index is removed from
                // the copy. An index out of range throws before setValue, so the state is left as
                // it was.
                ArrayList arrayList = ListTools.toMutableList((List) this.state.getValue());
                arrayList.remove(intValue);
                this.state.setValue(arrayList);
                return UnitValue.INSTANCE;
            case 15:
                Boolean visible = (Boolean) obj;
                float rowHeight = FloatingWindowEditorKt.rowHeight;
                this.state.setValue(visible);
                return UnitValue.INSTANCE;
            case 20:
                // Any value is stored as given, null included, with no cast and no check.
                this.state.setValue(obj);
                return UnitValue.INSTANCE;
            case 21:
                Bitmap bitmap21 = (Bitmap) obj;
                Checks.checkNotNullParameter(bitmap21, "bitmap");
                this.state.setValue(bitmap21);
                return UnitValue.INSTANCE;
            case 22:
                // The cast lets null through, since this branch has no null check.
                this.state.setValue((Boolean) obj);
                return UnitValue.INSTANCE;
            case 23:
                String url = (String) obj;
                Checks.checkNotNullParameter(url, "url");
                this.state.setValue(url);
                return UnitValue.INSTANCE;
            default:
                // In this branch the state holds a SubscriptionProduct or null, not the value
                // being set, and the argument is the error type.
                String errType = (String) obj;
                Checks.checkNotNullParameter(errType, "errType");
                Pair errorTypeEntry = new Pair("error_type", errType);
                SubscriptionProduct product = (SubscriptionProduct) this.state.getValue();
                String period = "";
                String productId;
                // A missing product or id becomes an empty string, and the type name and title get
                // the same fallback, so the event always carries all four keys.
                if (product == null || (productId = product.getId()) == null) {
                    productId = "";
                }
                Pair productIdEntry = new Pair("product_id", productId);
                SubscriptionProduct productForType = (SubscriptionProduct) this.state.getValue();
                SubscriptionProduct.VIPType type;
                String typeName;
                if (productForType == null || (type = productForType.getType()) == null || (typeName = type.name()) == null) {
                    typeName = "";
                }
                Pair productTypeEntry = new Pair("product_type", typeName);
                SubscriptionProduct productForTitle = (SubscriptionProduct) this.state.getValue();
                if (productForTitle != null) {
                    String title = productForTitle.getTitle();
                    if (title != null) {
                        period = title;
                    }
                }
                // The product title is sent under the key "period".
                Analytics.trackEvent("Purchase_PaymentError_Secondary_Click", MapUtils.mapOf(errorTypeEntry, productIdEntry, productTypeEntry, new Pair("period", period)));
                return UnitValue.INSTANCE;
        }
    }
}
