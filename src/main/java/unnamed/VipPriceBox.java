/*
 * Compose content for a BoxWithConstraints that draws a membership price bar: labels, a thin
 * rounded track with a gradient fill, a round marker, dots and expiry dates. Every horizontal
 * position is a fraction of the box's maxWidth. The prices map supplies those fractions under
 * "VIP", "SVIP" and "CURRENT", and a missing key leaves out the matching elements.
 * themeState.isExpired swaps the accent and primary colours for the muted one. Each layout node is
 * emitted by hand through the composer's node calls, inside replace groups with fixed keys.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class VipPriceBox implements Function3 {
    /**
     * Key to a horizontal fraction of the width. Values are cast to Float, so any other value type
     * fails with ClassCastException.
     */
    public final Object prices;
    public final MembershipState themeState;
    /**
     * Share of the track's width that the gradient fill covers, passed to fillMaxWidth.
     */
    public final float progressFraction;
    /**
     * Printed under the VIP label only when both this date and the "VIP" position are present.
     */
    public final Date vipExpiry;
    /**
     * Printed under the SVIP position only when both this date and the "SVIP" position are
     * present.
     */
    public final Date svipExpiry;

    public VipPriceBox(Map prices, MembershipState themeState, float progressFraction, Date vipExpiry, Date svipExpiry) {
        this.prices = prices;
        this.themeState = themeState;
        this.progressFraction = progressFraction;
        this.vipExpiry = vipExpiry;
        this.svipExpiry = svipExpiry;
    }

    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // If the caller left the scope's change bits (mask 6) clear, they are filled from
        // composer.changed: 4 when changed, 2 when unchanged. The body is skipped only when the
        // masked value equals 18 and the composer is skipping. For example, flags 0x10 with an
        // unchanged scope become 0x12, which matches; a changed scope gives 0x14, and the body
        // runs.
        if ((((changedFlags & 6) == 0 ? changedFlags | (composer.changed(BoxWithConstraints) ? 4 : 2) : changedFlags) & 0x13) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float maxWidth = BoxScopes.maxWidth(BoxWithConstraints);
            Object priceMap = this.prices;
            // The VIP label's left edge is position * maxWidth - 10, and it sits 14 above the
            // bottom-start corner; for example, 0.5 in a 300-wide box puts it at 140.
            Number vipPosition = (Float) ((Map) priceMap).get("VIP");
            composer.startReplaceGroup(-701349453);
            Alignment bottomStart = Alignment.Companion.getBottomStart();
            MembershipState themeState = this.themeState;
            BoxScopes boxScope = BoxScopes.INSTANCE;
            Modifier.Companion modifier = Modifier.Companion;
            if (vipPosition != null) {
                float position = vipPosition.floatValue();
                long fontSize = FontScaling.sp(11);
                // The VIP label and dot use the accent colour, or the muted colour once expired.
                long color = themeState.isExpired() ? AppColors.muted : AppColors.accent;
                FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                FontFamily fontFamily = FontFamily.Companion.getDefault();
                TextFactory.text("VIP", boxScope.a(Paddings.offset(modifier, position * maxWidth - 10, -14), bottomStart), color, fontSize, fontWeight,
                        fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 1772550, 0, 130960);
            }
            composer.endReplaceGroup();
            // The SVIP label works like the VIP one but is shifted 15 left and uses the primary
            // colour.
            Number svipPosition = (Float) ((Map) priceMap).get("SVIP");
            composer.startReplaceGroup(-701333257);
            if (svipPosition != null) {
                float position = svipPosition.floatValue();
                long fontSize = FontScaling.sp(11);
                long color = themeState.isExpired() ? AppColors.muted : AppColors.primary;
                FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                FontFamily fontFamily = FontFamily.Companion.getDefault();
                TextFactory.text("SVIP", boxScope.a(Paddings.offset(modifier, position * maxWidth - 15, -14), bottomStart), color, fontSize, fontWeight,
                        fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 1772550, 0, 130960);
            }
            composer.endReplaceGroup();

            // Progress track along the bottom edge
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            float barHeight = 4;
            Modifier bar = Sizes.height(fillWidth, barHeight);
            Alignment bottomCenter = Alignment.Companion.getBottomCenter();
            Modifier alignedBar = boxScope.a(bar, bottomCenter);
            long trackColor = AppColors.outline;
            float cornerRadius = 2;
            Modifier track = Modifiers2.background(alignedBar, trackColor, Colors.roundedCorner(cornerRadius));
            Alignment centerStart = Alignment.Companion.getCenterStart();
            // The track node is emitted by hand. It is created when inserting and reused
            // otherwise, and then its measure policy, composition locals, key hash and modifier
            // are set in that order before its child and endNode.
            MeasurePolicy barPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerStart, false);
            int barKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap barLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier barModifier = ComposedModifierKt.materializeModifier(composer, track);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.set(composer, setMeasurePolicy, barPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ResultUtils.set(composer, setLocalMap, barLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on insert or whenever the remembered value differs from the
            // current compound key hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), barKeyHash)) {
                StringHelper.updateCompositeKeyHash(barKeyHash, composer, barKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.set(composer, setModifier, barModifier);
            // The fill spans progressFraction of the track's width; for example, 0.25 on a
            // 300-wide track fills 75.
            Modifier progressFill = SizeKt.fillMaxWidth(Sizes.FillWholeMaxSize, progressFraction);
            List gradient;
            // The gradient runs from the base colour at zero alpha to the opaque base colour. The
            // base is muted when expired and primary otherwise.
            if (themeState.isExpired()) {
                Color[] colors = new Color[2];
                long base = AppColors.muted;
                long transparent = Colors.copy(0.0F, base);
                colors[0] = Colors.box(transparent);
                colors[1] = Colors.box(base);
                gradient = CoroutineLauncher.listOf(colors);
            } else {
                Color[] colors = new Color[2];
                long base = AppColors.primary;
                long transparent = Colors.copy(0.0F, base);
                colors[0] = Colors.box(transparent);
                colors[1] = Colors.box(base);
                gradient = CoroutineLauncher.listOf(colors);
            }
            BoxKt.Box(Modifiers2.background(progressFill, Colors.horizontalGradient(gradient), Colors.roundedCorner(cornerRadius), 4), composer, 0);
            composer.endNode();

            // Marker for the current position
            Number currentPosition = (Float) ((Map) priceMap).get("CURRENT");
            composer.startReplaceGroup(-701271239);
            if (currentPosition != null) {
                // The marker is a 14-wide rounded box centred on the CURRENT fraction: its left
                // edge is markerX - 7, so 0.4 in a 300-wide box gives 113.
                float markerX = currentPosition.floatValue() * maxWidth;
                float markerRadius = 7;
                Modifier marker = Paddings.padding(Modifiers2.background(Sizes.size(boxScope.a(Paddings.offset(modifier,
                        markerX - markerRadius, 0.0F, 2), bottomStart), 14), themeState.isExpired() ? AppColors.muted : AppColors.primary, Colors.roundedCorner(markerRadius)), 0);
                MeasurePolicy markerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(bottomCenter, false);
                int markerKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap markerLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier markerModifier = ComposedModifierKt.materializeModifier(composer, marker);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // The marker node reuses the node constructor and the setter functions fetched for
                // the track.
                ResultUtils.set(composer, setMeasurePolicy, markerPolicy);
                ResultUtils.set(composer, setLocalMap, markerLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), markerKeyHash)) {
                    StringHelper.updateCompositeKeyHash(markerKeyHash, composer, markerKeyHash, setCompositeKeyHash);
                }
                ResultUtils.set(composer, setModifier, markerModifier);
                long fontSize = FontScaling.sp(9);
                long textColor = AppColors.onPrimary;
                FontWeight weight = FontWeight.Companion.getBold();
                long lineHeight = FontScaling.sp(14);
                // The marker holds a single bold character in the onPrimary colour, centred in the
                // box.
                TextFactory.text("今", boxScope.a(modifier, Alignment.Companion.getCenter()), textColor, fontSize, weight, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 200070, 6,
                        130000);
                composer.endNode();
            }
            composer.endReplaceGroup();

            // Dot on the track at the VIP price
            Number vipDotPosition = (Float) ((Map) priceMap).get("VIP");
            composer.startReplaceGroup(-701241675);
            Object empty = Composer.Companion.getEmpty();
            if (vipDotPosition != null) {
                // Dots are 8 wide and shifted left by barHeight (4), which is half their width, so
                // they centre on the fraction; a corner radius of 4 makes them round.
                Modifier dotPlacement = boxScope.a(Paddings.offset(modifier, vipDotPosition.floatValue() * maxWidth - barHeight, 0.0F, 2), bottomStart);
                float dotSize = 8;
                Modifier dot = Modifiers2.background(Sizes.size(dotPlacement, dotSize), themeState.isExpired() ? AppColors.muted : AppColors.accent, Colors.roundedCorner(barHeight));
                MeasurePolicy dotPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerStart, false);
                int dotKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap dotLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier dotModifier = ComposedModifierKt.materializeModifier(composer, dot);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ResultUtils.set(composer, setMeasurePolicy, dotPolicy);
                ResultUtils.set(composer, setLocalMap, dotLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), dotKeyHash)) {
                    StringHelper.updateCompositeKeyHash(dotKeyHash, composer, dotKeyHash, setCompositeKeyHash);
                }
                ResultUtils.set(composer, setModifier, dotModifier);
                Modifier canvasModifier = Sizes.size(modifier, dotSize);
                composer.startReplaceGroup(1849434622);
                // The draw lambda is created once and remembered; Composer.Companion.getEmpty()
                // marks a slot that has not been written yet.
                Object onDraw = composer.rememberedValue();
                if (onDraw == empty) {
                    onDraw = new ModelCenterDispatchLambda(7);
                    composer.updateRememberedValue(onDraw);
                }
                Function1 drawBlock = (Function1) onDraw;
                composer.endReplaceGroup();
                CanvasDrawer.draw(54, composer, drawBlock, canvasModifier);
                composer.endNode();
            }
            composer.endReplaceGroup();

            // Dot on the track at the SVIP price
            Number svipDotPosition = (Float) ((Map) priceMap).get("SVIP");
            composer.startReplaceGroup(-701219082);
            if (svipDotPosition != null) {
                // The SVIP dot matches the VIP dot in size and centring but uses the primary
                // colour when not expired.
                Modifier dotPlacement = boxScope.a(Paddings.offset(modifier, svipDotPosition.floatValue() * maxWidth - barHeight, 0.0F, 2), bottomStart);
                float dotSize = 8;
                Modifier dot = Modifiers2.background(Sizes.size(dotPlacement, dotSize), themeState.isExpired() ? AppColors.muted : AppColors.primary, Colors.roundedCorner(barHeight));
                MeasurePolicy dotPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerStart, false);
                int dotKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap dotLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier dotModifier = ComposedModifierKt.materializeModifier(composer, dot);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ResultUtils.set(composer, setMeasurePolicy, dotPolicy);
                ResultUtils.set(composer, setLocalMap, dotLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), dotKeyHash)) {
                    StringHelper.updateCompositeKeyHash(dotKeyHash, composer, dotKeyHash, setCompositeKeyHash);
                }
                ResultUtils.set(composer, setModifier, dotModifier);
                Modifier canvasModifier = Sizes.size(modifier, dotSize);
                composer.startReplaceGroup(1849434622);
                Object onDraw = composer.rememberedValue();
                if (onDraw == empty) {
                    // The SVIP dot remembers its own draw lambda, built with a different argument
                    // from the VIP dot's.
                    onDraw = new ModelCenterDispatchLambda(8);
                    composer.updateRememberedValue(onDraw);
                }
                Function1 drawBlock = (Function1) onDraw;
                composer.endReplaceGroup();
                CanvasDrawer.draw(54, composer, drawBlock, canvasModifier);
                composer.endNode();
            }
            composer.endReplaceGroup();

            // Expiry date below the VIP label
            Number vipLabelPosition = (Float) ((Map) priceMap).get("VIP");
            composer.startReplaceGroup(-701196820);
            if (vipLabelPosition != null) {
                float position = vipLabelPosition.floatValue();
                composer.startReplaceGroup(-701195435);
                Date expiry = this.vipExpiry;
                if (expiry != null) {
                    // A new formatter is built on each run, using the default locale and time
                    // zone. Dates print as yyyy.MM.dd, followed by a space and one of two suffixes
                    // chosen by isExpired.
                    DateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                    format.setTimeZone(TimeZone.getDefault());
                    String text = StringHelper.concat3(format.format(expiry), " ", themeState.isExpired() ? "已到期" : "到期");
                    long fontSize = FontScaling.sp(10);
                    long lineHeight = FontScaling.sp(14);
                    long dateColor = AppColors.hintText;
                    float labelHeight = 14;
                    // The VIP date starts 35 left of the fraction and 14 below the bottom-start
                    // origin, with a fixed height of 14; for example, 0.5 in a 300-wide box starts
                    // it at 115.
                    TextFactory.text(text, Sizes.height(boxScope.a(Paddings.offset(modifier,
                            position * maxWidth - 35, labelHeight), bottomStart), labelHeight), dateColor, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null,
                            composer, 3456, 6, 130032);
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();

            // Expiry date below the SVIP label
            Number svipLabelPosition = (Float) ((Map) priceMap).get("SVIP");
            if (svipLabelPosition != null) {
                float position = svipLabelPosition.floatValue();
                composer.startReplaceGroup(-701169235);
                Date expiry = this.svipExpiry;
                if (expiry != null) {
                    DateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                    format.setTimeZone(TimeZone.getDefault());
                    String text = StringHelper.concat3(format.format(expiry), " ", themeState.isExpired() ? "已到期" : "到期");
                    long fontSize = FontScaling.sp(10);
                    long lineHeight = FontScaling.sp(14);
                    long dateColor = AppColors.hintText;
                    // The SVIP date uses the same 35 and 14 offsets as the VIP date, measured from
                    // the SVIP fraction.
                    TextFactory.text(text, boxScope.a(Paddings.offset(modifier, position * maxWidth - 35, 14), bottomStart), dateColor, fontSize, null,
                            null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 3456, 6, 130032);
                }
                composer.endReplaceGroup();
            }
        }
        // Unit is returned both when the body runs and when it is skipped.
        return Unit.INSTANCE;
    }
}
