/*
 * Static helpers for clamping numbers into ranges, building exclusive-end integer ranges, turning
 * unsigned 64-bit values into doubles and setting window insets, plus three Jetpack Compose
 * composables for a customer-service popup. The composables do not share state: each opens a
 * restart group, skips its body when its inputs are unchanged and the composer allows skipping,
 * and when the group closes it registers a lambda that reruns it with the same arguments.
 * CustomerServiceDialog nests three layout nodes: a dimmed scrim that dismisses on click, a padded
 * content box that holds a Card, and a header image over the card's top. ConditionalDialog shows a
 * platform Dialog only while its flag is true.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.core.view.WindowCompat;
import kotlin.ranges.IntRange;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
import com.velvitix.pokerrecorder.network.model.activity.PageStyleMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class UiUtils {
    /**
     * Public static image slots that any code can reassign; nothing in this class reads or writes
     * them, so they stay null until assigned elsewhere.
     */
    public static ImageVector keyboardArrowRightIcon;
    public static ImageVector secondCachedIcon;
    public static ImageVector thirdCachedIcon;
    public static ImageVector fourthCachedIcon;

    /**
     * Builds the range start..endExclusive-1, so intRangeUntil(0, 3) gives 0..2; when start >=
     * endExclusive the resulting IntRange is empty.
     */
    public static IntRange intRangeUntil(int start, int endExclusive) {
        // Subtracting 1 from Integer.MIN_VALUE would wrap to Integer.MAX_VALUE and give a huge
        // range, so that end returns the empty range instead.
        if (endExclusive <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(start, endExclusive - 1);
    }

    // Converts an unsigned 64-bit value to a double.
    public static final double bitsToDouble(long value) {
        // The upper 53 bits fit exactly in a double after the unsigned shift, and multiplying by
        // 2048 puts them back in place; the low 11 bits are added last. For 4097: 4097>>>11 is 2,
        // 2*2048 is 4096, plus 1 gives 4097. For -1L the result is about 2^64 rather than -1.
        return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
    }

    /** Whether the window's content fits inside the system bars (WindowCompat). */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        // Passing false lets the content draw behind the status and navigation bars, so the caller
        // then has to apply the insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /**
     * Clamps d into [d2, d3]. When d2 equals d3 that single value is returned. A NaN d fails both
     * comparisons and is returned unchanged. For example, coerceInDouble(1.5, 0.0, 1.0) returns
     * 1.0.
     */
    public static double coerceInDouble(double d, double d2, double d3) {
        if (d2 > d3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + d3 + " is less than minimum " + d2 + ".");
        }
        if (d < d2) {
            return d2;
        }
        return d > d3 ? d3 : d;
    }

    /**
     * Same rules as the double version: it throws when the minimum is above the maximum, and NaN
     * passes through unchanged.
     */
    public static float coerceInFloat(float f, float f2, float f3) {
        if (f2 > f3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + f3 + " is less than minimum " + f2 + ".");
        }
        if (f < f2) {
            return f2;
        }
        return f > f3 ? f3 : f;
    }

    /**
     * For example, coerceInInt(15, 0, 10) returns 10 and coerceInInt(-3, 0, 10) returns 0; the
     * bounds are checked before the value, so inverted bounds throw even for a value already
     * inside them.
     */
    public static int coerceInInt(int i, int i2, int i3) {
        if (i2 > i3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i3 + " is less than minimum " + i2 + ".");
        }
        if (i < i2) {
            return i2;
        }
        return i > i3 ? i3 : i;
    }

    /**
     * The whole body is skipped only when changed is 0 and the composer is skipping; any nonzero
     * changed forces the column and its two texts to be emitted again.
     */
    public static final void CustomerServiceContent(int changed, androidx.compose.runtime.Composer composer) {
        composer.startRestartGroup(-1626175926);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillRow1 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Alignment.Horizontal verticalTop1 = Alignment.Companion.getCenterHorizontally();
            // Builds a full-width column that stacks its children from the top and centers each
            // one horizontally.
            MeasurePolicy measurePolicy1 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), verticalTop1, composer, 48);

            int keyHash1 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier clipRow1 = ComposedModifierKt.materializeModifier(composer, fillRow1);

            Function0 factory1 = ComposeUiNode.Companion.getConstructor();
            // Each startReusableNode must be paired with an endNode after the children are
            // emitted; createNode runs on first insertion and useNode reuses the existing node on
            // recomposition.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory1);
            } else {
                composer.useNode();
            }

            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy1);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap1);

            Function2 setKeyHash1 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is only written when inserting or when it differs from the
            // remembered one, which avoids redundant node updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash1)) {
                nm.u(keyHash1, composer, keyHash1, setKeyHash1);
            }

            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), clipRow1);

            long customerTips1 = TextUnitKt.getSp(21);
            FontWeight fontCustomerTips1 = FontWeight.Companion.getSemiBold();
            TextFactory.text("官方客服，为你手把手解决！", null, im.d, customerTips1, fontCustomerTips1, null, 0L, TextFactory.align(3), 0L, 0,
                    false, 0, 0, null, composer, 200070, 0, 130514);

            AnnotatedString.Builder builder1 = new AnnotatedString.Builder();
            // The style is pushed and then popped in finally, so only "7*12h" gets the semi-bold
            // weight and the style range is closed even if the append throws; the rest of the line
            // is appended unstyled.
            int pushStyle1 = builder1.pushStyle(SpanStyles.of(0L, 0L, fontCustomerTips1, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, 65531));
            try {
                builder1.append("7*12h");
            } finally {
                builder1.pop(pushStyle1);
            }

            builder1.append("人工客服在线，你可在顶部随时联系");
            AnnotatedString linkAnnotatedString1 = builder1.toAnnotatedString();
            long tipsFontSize1 = TextUnitKt.getSp(15);

            TextFactory.annotatedText(linkAnnotatedString1, null, im.w, tipsFontSize1, null, 0L, TextFactory.align(3), 0L, 0, false, 0, 0, null, null, null,
                    composer, 3456, 0, 261618);

            // Closes the column node opened above, so both texts become its children.
            composer.endNode();
        }
        ScopeUpdateScope updateScope1 = composer.endRestartGroup();
        if (updateScope1 != null) {
            // The restart lambda carries the same changed value, so a recomposition of this scope
            // follows the same skip rule.
            updateScope1.updateScope(UiUtilsRestarts.customerServiceContent(changed));
        }
    }

    public static final void ConditionalDialog(boolean visible, Function0 onDismiss, Composer composer, int i) {
        composer.startRestartGroup(2016587825);
        // The parameter's change bits come from composer.changed(visible) and are combined with
        // the caller's bits in i; the body is skipped only when the masked bits show no change and
        // the composer is skipping.
        if ((((composer.changed(visible) ? 4 : 2) | i) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (visible) {
            // The third DialogProperties argument turns off the platform default width, and the
            // content lambda is remembered under a fixed key so it is not rebuilt on each
            // recomposition.
            AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(true, true, false), (Function2) EnumEntriesFactory.rememberLambda(1860205375, UiUtilsRestarts.dialogContent(onDismiss), composer), composer, 438, 0);
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(UiUtilsRestarts.conditionalDialog(visible, onDismiss, i));
        }
    }

    public static final void CustomerServiceDialog(Function0 onDismiss, Composer epVar2, int i) {
        epVar2.startRestartGroup(1433395548);
        // The low bits of dirty record whether the onDismiss instance changed (4) or did not (2);
        // (dirty & 3) == 2 allows skipping.
        int dirty = i | (epVar2.changedInstance(onDismiss) ? 4 : 2);
        if ((dirty & 3) == 2 && epVar2.getSkipping()) {
            epVar2.skipToGroupEnd();
        } else {
            Context context = (Context) epVar2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            epVar2.startReplaceGroup(1849434622);
            Object key = epVar2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The nullable state is created once on the first composition and then read back from
            // the same slot, so its value survives recompositions; it is handed only to the card
            // content lambda.
            if (key == empty) {
                key = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                epVar2.updateRememberedValue(key);
            }
            MutableState state = (MutableState) key;
            epVar2.endReplaceGroup();

            Color[] colors = new Color[2];
            long topColor = ColorKt.Color(4294963916L);
            colors[0] = Colors.box(topColor);
            long bottomColor = ColorKt.Color(452981452);
            colors[1] = Colors.box(bottomColor);
            // A two-stop vertical gradient built from the two colors above; it is passed into the
            // card content rather than drawn here.
            Brush brush = Colors.verticalGradient(CollectionsKt.listOf(colors), 0.0F, 14);

            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillElement = Sizes.FillWholeMaxWidth;
            // The scrim fills the full width with black at 50% alpha over a rectangle shape.
            Modifier scrim = Modifiers2.background(fillElement, Colors.copy(0.5F, Colors.Black), RectangleShapeKt.getRectangleShape());
            epVar2.startReplaceGroup(1849434622);
            Object sourceKey = epVar2.rememberedValue();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (sourceKey == empty ? nm.e(epVar2) : sourceKey);
            epVar2.endReplaceGroup();
            epVar2.startReplaceGroup(5004770);
            // The dismiss handler is rebuilt only when onDismiss changed or the slot is still
            // empty; otherwise the remembered handler is reused, so a new onDismiss instance is
            // always the one that gets called.
            boolean callbackChanged = (dirty & 0xe) == 4;
            Object clickKey = epVar2.rememberedValue();
            if (callbackChanged || clickKey == empty) {
                clickKey = UiUtilsRestarts.dismiss(onDismiss);
                epVar2.updateRememberedValue(clickKey);
            }
            Function0 onScrimClick = (Function0) clickKey;
            epVar2.endReplaceGroup();
            // Clicking anywhere on the scrim outside the inner clickable content runs the
            // remembered dismiss handler.
            Modifier scrimClickable = Modifiers2.clickable(scrim, interactionSource, null, false, null, onScrimClick, 28);

            MeasurePolicy scrimPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash1 = epVar2.getCompoundKeyHash();
            CompositionLocalMap localMap1 = epVar2.getCurrentCompositionLocalMap();
            Modifier materialized1 = ComposedModifierKt.materializeModifier(epVar2, scrimClickable);
            Function0 defaultValue = ComposeUiNode.Companion.getConstructor();
            epVar2.startReusableNode();
            if (epVar2.getInserting()) {
                epVar2.createNode(defaultValue);
            } else {
                epVar2.useNode();
            }
            Function2 setter = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.set(epVar2, setter, scrimPolicy);
            Function2 setter2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ResultUtils.set(epVar2, setter2, localMap1);
            Function2 setter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (epVar2.getInserting() || !Intrinsics.areEqual(epVar2.rememberedValue(), keyHash1)) {
                nm.u(keyHash1, epVar2, keyHash1, setter3);
            }
            Function2 setter4 = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.set(epVar2, setter4, materialized1);

            // The content box is full width and padded inside the scrim, and is centered by the
            // scrim's Center alignment.
            Modifier contentModifier = SizeKt.fillMaxWidth(Paddings.padding(modifier, 26, 0.0F, 2),
                    1.0F);
            epVar2.startReplaceGroup(1849434622);
            Object contentSourceKey = epVar2.rememberedValue();
            MutableInteractionSource contentInteractionSource = (MutableInteractionSource) (contentSourceKey == empty ? nm.e(epVar2) : contentSourceKey);
            Object consumeKey = px.e(1849434622, epVar2, false);
            // This click handler is created only when its slot is empty and then reused. Because
            // the inner box has its own clickable, taps on the content are handled here and do not
            // reach the scrim's dismiss click.
            if (consumeKey == empty) {
                consumeKey = UiUtilsRestarts.ignoreClick();
                epVar2.updateRememberedValue(consumeKey);
            }
            Function0 consumeClick = (Function0) consumeKey;
            epVar2.endReplaceGroup();
            Modifier contentClickable = Modifiers2.clickable(contentModifier, contentInteractionSource, null, false, null,
                    consumeClick, 28);
            // Despite its name, topCenter holds TopStart; it aligns the children of both the
            // content box and the header box.
            Alignment topCenter = Alignment.Companion.getTopStart();
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topCenter, false);
            int keyHash2 = epVar2.getCompoundKeyHash();
            CompositionLocalMap localMap2 = epVar2.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(epVar2, contentClickable);
            epVar2.startReusableNode();
            if (epVar2.getInserting()) {
                epVar2.createNode(defaultValue);
            } else {
                epVar2.useNode();
            }
            ResultUtils.set(epVar2, setter, contentPolicy);
            ResultUtils.set(epVar2, setter2, localMap2);
            if (epVar2.getInserting() || !Intrinsics.areEqual(epVar2.rememberedValue(), keyHash2)) {
                nm.u(keyHash2, epVar2, keyHash2, setter3);
            }
            ResultUtils.set(epVar2, setter4, materialized2);

            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier cardModifier = Paddings.PaddingValues(0.0F, 45, 0.0F, 0.0F, 13,
                    SizeKt.fillMaxWidth(modifier, 1.0F));
            float cornerRadius = 20;
            // The card has rounded corners of radius 20 and a transparent container color; the
            // brush, context and remembered state go to the content lambda, which fills the card
            // body.
            CardKt.Card(cardModifier, Colors.roundedCorner(cornerRadius), CardBridge.cardColors(Colors.Transparent, epVar2, 0), null, null,
                    (Function3) UiUtilsRestarts.customerServiceCard(brush, context, state), epVar2, 196614, 24);

            // The header box is 90 in size, aligned to the top center of the content box and
            // shifted up by the corner radius, so the image overlaps the card's top edge.
            Modifier headerModifier = Sizes.size(Paddings.offset(
                    boxScope.align(modifier, Alignment.Companion.getTopCenter()), 0.0F, -cornerRadius, 1), 90);
            MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topCenter, false);
            int keyHash3 = epVar2.getCompoundKeyHash();
            CompositionLocalMap localMap3 = epVar2.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(epVar2, headerModifier);
            epVar2.startReusableNode();
            if (epVar2.getInserting()) {
                epVar2.createNode(defaultValue);
            } else {
                epVar2.useNode();
            }
            ResultUtils.set(epVar2, setter, headerPolicy);
            ResultUtils.set(epVar2, setter2, localMap3);
            if (epVar2.getInserting() || !Intrinsics.areEqual(epVar2.rememberedValue(), keyHash3)) {
                nm.u(keyHash3, epVar2, keyHash3, setter3);
            }
            ResultUtils.set(epVar2, setter4, materialized3);
            // The image is drawn with the full-width fill modifier and scaled with Fit, so it
            // keeps its aspect ratio inside the 90-sized header box.
            AsyncImages.asyncImage("https://cdn.app.example/images/popup_header_img_customer.png", "客服", fillElement, ContentScale.Companion.getFit(), epVar2,
                    0);
            // The three endNode calls close the header, content and scrim boxes in reverse order
            // of opening; dropping one would attach later nodes to the wrong parent.
            epVar2.endNode();
            epVar2.endNode();
            epVar2.endNode();
        }
        ScopeUpdateScope qk0Var = epVar2.endRestartGroup();
        if (qk0Var != null) {
            // The restart lambda keeps the original onDismiss and change bits, so a recomposition
            // rebuilds the dialog with the same callback.
            qk0Var.updateScope(UiUtilsRestarts.customerServiceDialog(onDismiss, i));
        }
    }

    /**
     * Same contract as the other coerce helpers: inverted bounds throw, and equal bounds always
     * return that bound. For example, coerceInLong(5, 10, 20) returns 10.
     */
    public static long coerceInLong(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }



}
