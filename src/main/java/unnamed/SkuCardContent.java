/*
 * Composes the body of one product card: a full-width row with the SKU name and duration on the
 * left and a right-aligned price column on the right. The column adds a discount badge when the
 * configured original price exceeds the SKU price, and a per-day price line when that option is on
 * and its text is non-empty. Each of the three layout nodes is emitted with the same sequence:
 * start a reusable node, create or reuse it, set its measure policy, composition locals, key hash
 * and modifier, emit its children, then end it. The colors and config are fixed at construction;
 * only the composer state varies between calls.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU;

public final class SkuCardContent implements Function3 {
    public final long accentColor;
    public final ActivityProductCardConfig state;
    public final long nameColor;
    public final long priceColor;
    public final ActivitySKU sku;

    public SkuCardContent(ActivityProductCardConfig activityProductCardConfig, ActivitySKU activitySKU, long j, long j2, long j3) {
        this.state = activityProductCardConfig;
        this.sku = activitySKU;
        this.nameColor = j;
        this.accentColor = j2;
        this.priceColor = j3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope Card = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Card, "$this$Card");
        // When the flag test on intValue passes and the composer reports it may skip, the body is
        // skipped and the earlier content stays as it was.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Long l = this.state.originalPrice;
            String str = this.state.perDayPriceText;
            boolean showPerDayPrice = this.state.showPerDayPrice;
            // z repeats the two display conditions used further down, so the larger padding
            // appears exactly when at least one optional line shows; for example, originalPrice
            // 3000 with a price of 1990 sets it, while a null originalPrice and showPerDayPrice
            // false leave it false.
            boolean z = l != null && l.longValue() > this.sku.getPrice() || (showPerDayPrice && str != null && str.length() != 0);
            // The second padding value is 8 when z holds and 0 otherwise.
            Modifier fillMaxWidth = Paddings.padding(Sizes.defaultMinSize(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 66, 1), 20, z ? 8 : 0);
            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicyA = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54);
            int iIntValue = composer.getCompoundKeyHash();
            CompositionLocalMap compositionHandleM = composer.getCurrentCompositionLocalMap();
            Modifier modifierA = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
            ComposeUiNode.Companion.getClass();
            // emptyContext is the node factory for all three nodes; it runs only while inserting,
            // and an existing node is reused otherwise.
            Function0 emptyContext = ComposeNodeTypes.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            ResultUtils.M(composer, ComposeNodeTypes.e, rowPolicyA);
            ResultUtils.M(composer, ComposeNodeTypes.d, compositionHandleM);
            Function2 setCompositeKeyHash = ComposeNodeTypes.f;
            // The compound key hash is written only on first insertion or when it differs from the
            // remembered value, which avoids a write on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iIntValue)) {
                StringHelper.writeIntAndPair(iIntValue, composer, iIntValue, setCompositeKeyHash);
            }
            ResultUtils.M(composer, ComposeNodeTypes.c, modifierA);
            // The left group holds the name, a separator and the duration with its fixed suffix, 5
            // apart and vertically centered.
            MeasurePolicy policy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(5), verticalAlignment, composer, 54);
            int iIntValue2 = composer.getCompoundKeyHash();
            CompositionLocalMap compositionHandleM2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierA2 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            ResultUtils.M(composer, ComposeNodeTypes.e, policy);
            ResultUtils.M(composer, ComposeNodeTypes.d, compositionHandleM2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iIntValue2)) {
                StringHelper.writeIntAndPair(iIntValue2, composer, iIntValue2, setCompositeKeyHash);
            }
            ResultUtils.M(composer, ComposeNodeTypes.c, modifierA2);
            TextFactory.b(this.sku.getName(), null, this.nameColor, FontScaling.L(19), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, SkuComponentsKt.emptyTextStyle, composer, 199680, 1572864, 65490);
            TextFactory.b("·", null, this.accentColor, FontScaling.L(19), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, SkuComponentsKt.emptyTextStyle, composer, 199686, 1572864, 65490);
            TextFactory.b(this.sku.getDuration() + "天", null, this.accentColor, FontScaling.L(19), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, SkuComponentsKt.emptyTextStyle, composer, 199680, 1572864, 65490);
            // Closes the left row before the price column starts, so the column becomes the second
            // child of the outer row and spaceBetween pushes it to the far end.
            composer.endNode();
            MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(0), Alignment.Companion.getEnd(), composer, 54);
            int iIntValue3 = composer.getCompoundKeyHash();
            CompositionLocalMap compositionHandleM3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierA3 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            ResultUtils.M(composer, ComposeNodeTypes.e, measurePolicyA);
            ResultUtils.M(composer, ComposeNodeTypes.d, compositionHandleM3);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iIntValue3)) {
                StringHelper.writeIntAndPair(iIntValue3, composer, iIntValue3, setCompositeKeyHash);
            }
            ResultUtils.M(composer, ComposeNodeTypes.c, modifierA3);
            SkuComponentsKt.PriceText(this.sku.getPrice(), this.priceColor, composer, 0);
            // Replace groups with fixed keys around each optional child keep the slot layout
            // stable when a condition flips between compositions.
            composer.startReplaceGroup(-2049786068);
            // Uses the same comparison as z, so the badge shows exactly when the original price is
            // above the SKU price; equal prices show no badge.
            if (l != null && l.longValue() > this.sku.getPrice()) {
                SkuComponentsKt.DiscountBadge(l, this.state.discountImageUrl, this.accentColor, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2049772316);
            if (showPerDayPrice && str != null && str.length() != 0) {
                SkuComponentsKt.TintedText(this.state.perDayPriceText, this.state.perDayPriceColor, this.accentColor, composer, 0);
            }
            composer.endReplaceGroup();
            // This call and the next close the price column and then the outer row; each endNode
            // pairs with one startReusableNode, in reverse order.
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
