/*
 * Compose functions for a price display: a row with an optional icon loaded from a url beside a
 * struck-through amount, an amount drawn as a small symbol followed by large digits, and a text
 * tinted by a parsed color string. Each one compares its arguments into dirty bits and skips the
 * body when nothing changed and skipping is allowed. Otherwise it emits text through TextFactory
 * with the shared emptyTextStyle, then ends the restart group. Amounts are divided by 1000 before
 * display.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import coil3.request.ImageRequest;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU;

public abstract class SkuComponentsKt {
    /**
     * Shared by all three functions; PlatformTextStyle(false) turns font padding off.
     */
    public static final TextStyle emptyTextStyle = TextStyleBridge.withPlatformStyle(new PlatformTextStyle(false));

    // SkuCard (nothing calls it: its one caller is the orphaned ActivitySKU variant of ListItemContent; it needs
    // CountdownConfig, SkuCardBlock and GT.d, which exist nowhere in the tree) moved to SkuComponentsKt.orphans.lib.java

    public static final void DiscountBadge(long amount, String iconUrl, long textColor, Composer composer, int i) {
        composer.startRestartGroup(656871514);
        // Each argument adds 4 if it changed, otherwise its unchanged bit (2, 16 or 128), each in
        // its own three-bit slot.
        int dirty = i | (composer.changed(amount) ? 4 : 2) | (composer.changed(iconUrl) ? 32 : 16) | (composer.changed(textColor) ? 256 : 128);
        // Skips only when bit 0 is clear and all three unchanged bits are set: 2 + 16 + 128 = 146
        // under mask 0x93.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Integer division drops the remainder, so 12999 shows as 12.
            long displayAmount = amount / 1000;
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.HorizontalOrVertical spacing = ArrangementBridge.spacedBy(4);
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(spacing, verticalAlignment, composer, 54);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // The row node is created on the first composition and reused afterwards, so the
            // setters below update one node.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                StringHelper.writeIntAndPair(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            // The icon sits in its own replace group, so the slots after it line up whether or not
            // it was emitted.
            composer.startReplaceGroup(-1582806000);
            // With a null or empty url, only the amount text is shown.
            if (iconUrl != null && iconUrl.length() != 0) {
                ImageRequest.Builder request = new ImageRequest.Builder(context);
                request.data(iconUrl);
                ImageRequests.prepare(request);
                // Height 18 with FillHeight scaling sets the icon to that height while keeping its
                // aspect ratio.
                AsyncImages.asyncImage(request.build(), "\u6298\u6263", Sizes.height(companion, 18), ContentScale.Companion.getFillHeight(), composer, 0);
            }
            composer.endReplaceGroup();
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            // 61439 is 0xEFFF, which clears only bit 12, the position of the decoration argument,
            // so every other style argument takes its default.
            int styleIndex = builder.pushStyle(SpanStyles.of(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getLineThrough(), null, 61439));
            // The finally block pops the style even if append throws, so the style cannot spill
            // onto later text.
            try {
                builder.append("\u00a5" + displayAmount);
            } finally {
                builder.pop(styleIndex);
            }
            // The dirty slot of textColor (0x380) passes through unchanged, since color is also
            // the third argument of TextFactory.c.
            TextFactory.c(builder.toAnnotatedString(), null, textColor, FontScaling.L(14), FontWeight.Companion.getLight(), 0L, null, 0L, 0, false, 0, 0, null, null, emptyTextStyle, composer,
                    dirty & 0x380 | 0x30c00, 12582912, 131026);
            composer.endNode();
        }
        // A returned scope receives a callback holding the same four arguments, which reruns this
        // function on recomposition.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DiscountBadgeBlock(amount, iconUrl, textColor, i));
        }
    }

    public static final void PriceText(long amount, long color, Composer composer, int i) {
        composer.startRestartGroup(-1037552556);
        int dirty = i | (composer.changed(amount) ? 4 : 2) | (composer.changed(color) ? 32 : 16);
        // Two arguments, so the unchanged bits sum to 2 + 16 = 18 under mask 0x13.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long displayAmount = amount / 1000;
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            FontWeight weight;
            // 65529 is 0xFFF9, which clears bits 1 and 2, so only size and weight are set; the
            // same weight is reused for the amount span.
            int symbolStyle = builder.pushStyle(SpanStyles.of(0L, FontScaling.L(16), weight = FontWeight.Companion.getExtraBold(), null, null, null, null, 0L, null, null, null, 0L, null, null,
                    65529));
            try {
                builder.append("\u00a5");
            } finally {
                builder.pop(symbolStyle);
            }
            // Same weight, with a larger size from 28 for the digits.
            int amountStyle = builder.pushStyle(SpanStyles.of(0L, FontScaling.L(28), weight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529));
            try {
                builder.append(String.valueOf(displayAmount));
            } finally {
                builder.pop(amountStyle);
            }
            // dirty << 3 moves the bits of color from the second slot to the third to match
            // TextFactory.c; for example, changed 32 becomes 256, while the bits of amount shift
            // outside 0x380.
            TextFactory.c(builder.toAnnotatedString(), null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, emptyTextStyle, composer, dirty << 3 & 0x380,
                    12582912, 131066);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RangeAction(amount, color, i));
        }
    }

    public static final void TintedText(String text, String colorText, long defaultColor, Composer composer, int i) {
        composer.startRestartGroup(-1749419325);
        int dirty = i | (composer.changed(text) ? 4 : 2) | (composer.changed(colorText) ? 32 : 16) | (composer.changed(defaultColor) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color;
            // Any parse failure, such as an unknown color name, falls back to defaultColor, as
            // does null.
            if (colorText != null) {
                try {
                    color = ColorKt.Color(Color.parseColor(colorText));
                } catch (Exception e) {
                    color = defaultColor;
                }
            } else {
                color = defaultColor;
            }
            // dirty & 0xe passes the change bits of text as the first argument of TextFactory.b.
            TextFactory.b(text, null, color, FontScaling.L(14), null, null, 0L, null, 0L, 0, false, 0, 0, emptyTextStyle, composer, dirty & 0xe | 0xc00, 1572864,
                    65522);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ObjectUploadLambda(text, colorText, defaultColor, i));
        }
    }
}
