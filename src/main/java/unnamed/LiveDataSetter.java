package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance writes one kind of value into state, picked by kind. Every branch returns
 * UnitValue.INSTANCE. A wrong argument type fails with ClassCastException.
 */
public final class LiveDataSetter implements Function1 {

    /* Selects which setter branch of invoke() runs. */
    public final int kind;

    public final MutableState state;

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
            case 0:
                PackedPosition coordinates = (PackedPosition) obj;
                Checks.checkNotNullParameter(coordinates, "coordinates");
                this.state.setValue(CoordinateConverter.toOffset(coordinates));
                return UnitValue.INSTANCE;
            case 1:
                PackedPosition size = (PackedPosition) obj;
                Checks.checkNotNullParameter(size, "it");
                this.state.setValue(new PackedSize(size.packedValue()));
                return UnitValue.INSTANCE;
            case 2:
                PaymentResult result = (PaymentResult) obj;
                Checks.checkNotNullParameter(result, "result");
                this.state.setValue(result);
                return UnitValue.INSTANCE;
            case 3:
                PaymentResult newResult = (PaymentResult) obj;
                Checks.checkNotNullParameter(newResult, "newResult");
                this.state.setValue(newResult);
                return UnitValue.INSTANCE;
            case 4:
                String text = (String) obj;
                Checks.checkNotNullParameter(text, "rawValue");
                StringBuilder sb2 = new StringBuilder();
                int length = text.length();
                // Non-digits are dropped before limitDigits runs, so "1a2b3" reaches it as "123".
                for (int i10 = 0; i10 < length; i10++) {
                    char charAt = text.charAt(i10);
                    if (Character.isDigit(charAt)) {
                        sb2.append(charAt);
                    }
                }
                this.state.setValue(StringTools.limitDigits(2, sb2.toString()));
                return UnitValue.INSTANCE;
            case 5:
                // A null argument fails on unboxing, since this branch has no null check.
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
                // Text over 1000 characters is ignored, not truncated, so state keeps its previous
                // value.
                if (newValue.length() <= 1000) {
                    this.state.setValue(newValue);
                }
                return UnitValue.INSTANCE;
            case 9:
                FocusStatus focusState = (FocusStatus) obj;
                Checks.checkNotNullParameter(focusState, "focusState");
                this.state.setValue(((FocusStateSource) focusState).getState());
                return UnitValue.INSTANCE;
            case 10:
                String value10 = (String) obj;
                Checks.checkNotNullParameter(value10, "it");
                this.state.setValue(value10);
                return UnitValue.INSTANCE;
            case 11:
                int intValue = ((Integer) obj).intValue();
                ArrayList arrayList = ListTools.toMutableList((List) this.state.getValue());
                // The primitive int selects remove(int), so this removes by index, not by value.
                // An index out of range throws before state is written.
                arrayList.remove(intValue);
                this.state.setValue(arrayList);
                return UnitValue.INSTANCE;
            case 12:
                Choice choice = (Choice) obj;
                Checks.checkNotNullParameter(choice, "it");
                this.state.setValue(choice);
                return UnitValue.INSTANCE;
            case 13:
                Holder it4 = (Holder) obj;
                Checks.checkNotNullParameter(it4, "it");
                this.state.setValue(it4.get());
                return UnitValue.INSTANCE;
            case 14:
                PackedPosition layoutCoordinates = (PackedPosition) obj;
                Checks.checkNotNullParameter(layoutCoordinates, "coordinates");
                this.state.setValue(CoordinateConverter.layoutOf(layoutCoordinates).localPositionOf(layoutCoordinates, true));
                return UnitValue.INSTANCE;
            case 15:
                Boolean visible = (Boolean) obj;
                // rowHeight is read but never used.
                float rowHeight = FloatingWindowEditorKt.rowHeight;
                this.state.setValue(visible);
                return UnitValue.INSTANCE;
            case 16:
                TextField newValue2 = (TextField) obj;
                Checks.checkNotNullParameter(newValue2, "newValue");
                // Values over 20 characters are rejected whole, and state keeps the last accepted
                // value.
                if (newValue2.value.text.length() <= 20) {
                    this.state.setValue(newValue2);
                }
                return UnitValue.INSTANCE;
            case 17:
                PackedPosition it5 = (PackedPosition) obj;
                Checks.checkNotNullParameter(it5, "it");
                // Keeps only the low 32 bits of the packed value. For example, 0x0000000500000007
                // stores 7.
                this.state.setValue(Integer.valueOf((int) (it5.packedValue() & 4294967295L)));
                return UnitValue.INSTANCE;
            case 18:
                TextField newValue3 = (TextField) obj;
                Checks.checkNotNullParameter(newValue3, "newValue");
                // Same rule as the 20-character field, with a 30-character limit.
                if (newValue3.value.text.length() <= 30) {
                    this.state.setValue(newValue3);
                }
                return UnitValue.INSTANCE;
            case 19:
                PackedPosition position19 = (PackedPosition) obj;
                Checks.checkNotNullParameter(position19, "it");
                // Same low-32-bit extraction as kind 17.
                this.state.setValue(Integer.valueOf((int) (position19.packedValue() & 4294967295L)));
                return UnitValue.INSTANCE;
            case 20:
                Selection2 it6 = (Selection2) obj;
                Checks.checkNotNullParameter(it6, "it");
                this.state.setValue(it6);
                return UnitValue.INSTANCE;
            case 21:
                Bitmap bitmap21 = (Bitmap) obj;
                Checks.checkNotNullParameter(bitmap21, "bitmap");
                this.state.setValue(bitmap21);
                return UnitValue.INSTANCE;
            case 22:
                // Unlike the other branches, null is accepted here and stored as is.
                this.state.setValue((Boolean) obj);
                return UnitValue.INSTANCE;
            case 23:
                String url = (String) obj;
                Checks.checkNotNullParameter(url, "url");
                this.state.setValue(url);
                return UnitValue.INSTANCE;
            default:
                // Any kind not listed above, including values over 23, falls through to this
                // analytics branch. The argument must then be a String.
                String errType = (String) obj;
                Checks.checkNotNullParameter(errType, "errType");
                KeyValue errorTypeEntry = new KeyValue("error_type", errType);
                SubscriptionProduct product = (SubscriptionProduct) this.state.getValue();
                String period = "";
                String productId;
                // A missing product or id becomes "", so the event always carries every key.
                if (product == null || (productId = product.getId()) == null) {
                    productId = "";
                }
                KeyValue productIdEntry = new KeyValue("product_id", productId);
                SubscriptionProduct productForType = (SubscriptionProduct) this.state.getValue();
                SubscriptionProduct.VIPType type;
                String typeName;
                // The type is reported by its enum name, or "" when the product or type is absent.
                if (productForType == null || (type = productForType.getType()) == null || (typeName = type.name()) == null) {
                    typeName = "";
                }
                KeyValue productTypeEntry = new KeyValue("product_type", typeName);
                // state is read again for each field, so a change between reads could mix two
                // products.
                SubscriptionProduct productForTitle = (SubscriptionProduct) this.state.getValue();
                if (productForTitle != null) {
                    String title = productForTitle.getTitle();
                    if (title != null) {
                        period = title;
                    }
                }
                // "period" is filled from the product title, not from a separate period field.
                Analytics.trackEvent("Purchase_PaymentError_Secondary_Click", MapTools.of(errorTypeEntry, productIdEntry, productTypeEntry, new KeyValue("period", period)));
                return UnitValue.INSTANCE;
        }
    }
}
