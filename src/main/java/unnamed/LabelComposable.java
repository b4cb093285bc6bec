/*
 * Renders one text label inside the Compose slot it is passed to: a lazy list item, a card body,
 * or a button or outlined button row. The int given at construction picks the slot and the styling
 * in invoke, and the stored label is the only data each branch reads. Every branch casts its three
 * arguments to the receiver scope, the Composer and the changed-flags int. It then either draws
 * or, when the flags show nothing changed and the composer allows skipping, jumps to the end of
 * its group.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LabelComposable implements Function3 {
    /**
     * Selects the branch in invoke: ids 0 to 9 have their own cases, and any other value falls
     * through to the default two-line button text.
     */
    public final int $r8$classId;
    public final String label;

    public LabelComposable(String str, int i) {
        this.$r8$classId = i;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                LazyItemScope aVar = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Throws if the item scope is null; each branch opens with the same receiver check
                // under its own scope name.
                Intrinsics.checkNotNullParameter(aVar, "$this$item");
                // The body is skipped only when the masked flags equal exactly 16 and the composer
                // reports that it may skip. Any other flag combination, or a composer that cannot
                // skip, redraws the label.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    String str = this.label;
                    // Case 0 hands the label to DrawableLoader.draw instead of a text call.
                    DrawableLoader.draw(str, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                ColumnScope cardScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    // Cases 1, 2 and 7 are identical: 16 padding around the label, tinted with
                    // AppColors.labelColor.
                    Modifier modifier2_k = Paddings.padding(ModifierCompanion.instance, 16);
                    String str2 = this.label;
                    TextFactory.create(str2, modifier2_k, AppColors.labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 432, 0, 131064);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 2:
                ColumnScope cardScope2 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope2, "$this$Card");
                if ((intValue3 & 17) != 16 || !composer3.getSkipping()) {
                    Modifier modifier2_k2 = Paddings.padding(ModifierCompanion.instance, 16);
                    String str3 = this.label;
                    TextFactory.create(str3, modifier2_k2, AppColors.labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 432, 0, 131064);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            case 3:
                RowScope layoutWeightModifier = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(layoutWeightModifier, "$this$Button");
                if ((intValue4 & 17) != 16 || !composer4.getSkipping()) {
                    // Case 3 draws 16 sp button text with TextAlignment.Bold and passes 1 in the
                    // slot that case 9 leaves at 0.
                    TextFactory.create(this.label, null, 0L, FontScaling.sp(16), TextAlignment.Bold, null, 0L, null, 0L, 0, false, 1, 0, null, composer4, 199680, 3072, 122838);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            case 4:
                RowScope layoutWeightModifier2 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(layoutWeightModifier2, "$this$OutlinedButton");
                if ((intValue5 & 17) != 16 || !composer5.getSkipping()) {
                    // Cases 4, 5 and 6 draw the label with every style argument left at its
                    // default.
                    TextFactory.create(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                }
                break;
            case 5:
                RowScope layoutWeightModifier3 = (RowScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(layoutWeightModifier3, "$this$Button");
                if ((intValue6 & 17) != 16 || !composer6.getSkipping()) {
                    TextFactory.create(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                }
                break;
            case 6:
                RowScope layoutWeightModifier4 = (RowScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(layoutWeightModifier4, "$this$Button");
                if ((intValue7 & 17) != 16 || !composer7.getSkipping()) {
                    TextFactory.create(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131070);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                }
                break;
            case 7:
                ColumnScope cardScope3 = (ColumnScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope3, "$this$Card");
                if ((intValue8 & 17) != 16 || !composer8.getSkipping()) {
                    Modifier modifier2_k3 = Paddings.padding(ModifierCompanion.instance, 16);
                    String str4 = this.label;
                    TextFactory.create(str4, modifier2_k3, AppColors.labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 432, 0, 131064);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                }
                break;
            case 8:
                RowScope layoutWeightModifier5 = (RowScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(layoutWeightModifier5, "$this$OutlinedButton");
                if ((intValue9 & 17) != 16 || !composer9.getSkipping()) {
                    // Case 8 fills the row width and passes 16 sp and TextFactory.align(3), the
                    // same align call the default case uses. It also sets the values 2 and 1 in
                    // two later slots.
                    TextFactory.create(this.label, Paddings.padding(SizeKt.fillMaxWidth(ModifierCompanion.instance, 1.0f), 0, 0.0f, 2), 0L, FontScaling.sp(16), null, null, 0L, TextFactory.align(3), 0L, 2, false, 1, 0, null, composer9, 3120, 3504, 116212);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                }
                break;
            case 9:
                RowScope layoutWeightModifier6 = (RowScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(layoutWeightModifier6, "$this$Button");
                if ((intValue10 & 17) != 16 || !composer10.getSkipping()) {
                    // Case 9 draws 16 sp button text with TextAlignment.Medium.
                    TextFactory.create(this.label, null, 0L, FontScaling.sp(16), TextAlignment.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 199680, 0, 131030);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                }
                break;
            default:
                RowScope layoutWeightModifier7 = (RowScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(layoutWeightModifier7, "$this$Button");
                if ((intValue11 & 17) != 16 || !composer11.getSkipping()) {
                    String str5 = this.label;
                    AnnotatedString highlightedText;
                    // A line break in the label decides both the text built below and its font
                    // size. Without one, the label is shown unchanged as a plain AnnotatedString
                    // with no spans.
                    if (StringUtils.contains(str5, "\n", false)) {
                        // Two-line label: styled "VIP" followed by the action word
                        AnnotatedString.Builder annotatedBuilder = new AnnotatedString.Builder(16);
                        // Only "VIP" gets the pushed span style. The label's own first line is not
                        // copied, so any text before the break is replaced.
                        int iPushStyle = annotatedBuilder.pushStyle(SpanStyles.of(0L, 0L, TextAlignment.Normal, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531));
                        // pop runs in finally so the style stack stays balanced even if append
                        // throws.
                        try {
                            annotatedBuilder.append("VIP");
                        } finally {
                            annotatedBuilder.pop(iPushStyle);
                        }
                        annotatedBuilder.append("\n立即");
                        // Only the keyword is taken from the label, checked in this order. A label
                        // holding both keywords gets "购买", and one holding neither ends after
                        // "\n立即".
                        if (StringUtils.contains(str5, "购买", false)) {
                            annotatedBuilder.append("购买");
                        } else if (StringUtils.contains(str5, "续费", false)) {
                            annotatedBuilder.append("续费");
                        }
                        highlightedText = annotatedBuilder.toAnnotatedString();
                    } else {
                        highlightedText = new AnnotatedString(str5, CollectionsKt.emptyList(), CollectionsKt.emptyList());
                    }
                    // For example, "VIP\n立即续费" builds "VIP" + "\n立即" + "续费" at 12 sp, while a
                    // one-line label is kept as is at 14 sp. Both use TextAlignment.Light, a 17 sp
                    // line height and align(3).
                    long fontSize = FontScaling.sp(StringUtils.contains(str5, "\n", false) ? 12 : 14);
                    FontWeight fontWeight = TextAlignment.Light;
                    long lineHeight = FontScaling.sp(17);
                    TextFactory.createHighlighted(highlightedText, null, 0L, fontSize, fontWeight, 0L, TextFactory.align(3), lineHeight, 0, false, 0, 0, null, null, null, composer11, 196608, 6, 260566);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                }
                break;
        }
        // Every branch, whether it drew or skipped, returns Unit, which is what Function3 callers
        // receive.
        return Unit.INSTANCE;
    }
}
