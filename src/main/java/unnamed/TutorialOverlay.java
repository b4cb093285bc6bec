/*
 * Compose UI pieces for a tutorial overlay: a dialog hosting the overlay content, an animated
 * arrow, a title card and a pulsing spotlight around a target rectangle. Each function opens a
 * restart group, skips its body when its change bits show nothing new and the composer is
 * skipping, and otherwise rebuilds its UI from remembered lambdas, paints and blur filters.
 * Remembered objects without keys are made once; those keyed on density, animation state or
 * instances are rebuilt when these change. Sizes come from the constants set in the static block.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class TutorialOverlay {

    /**
     * highlightColor colours the fixed heading text in showTutorialTitle.
     */
    public static final long highlightColor = ComposeUtils3.color(4294960021L);
    public static final long scrimColor = ComposeUtils3.color(3338665984L);
    /**
     * cardColor fills the rounded background of the title card.
     */
    public static final long cardColor = ComposeUtils3.color(3943961620L);
    public static final float smallRadius;
    public static final float tooltipRadius;
    public static final float largePadding;
    public static final float padding;
    public static final float spacing;
    public static final float spotlightSize;
    public static final float arrowSize;

    /**
     * Shows the overlay in a dialog whose content lambda captures the rectangle, title and both
     * callbacks; onEnter and onDismiss must be non-null.
     */
    public static final void showTutorialDialog(final androidx.compose.ui.geometry.Rect info, final String title, final Function0 onEnter, final Function0 onDismiss, Modifier.Companion modifier, Composer composer, final int changed) {
        Checks.checkParameter(onEnter, "onEnter");
        Checks.checkParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(660053295);
        // Each parameter adds a change bit; with changed 0 and every changed check false the bits
        // are 2|16|128|1024|0x6000, which masked by 0x2493 give 9362, so the body is skipped if
        // the composer is skipping.
        final int $dirty = (composer.changed(info) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16) | (composer.changedInstance(onEnter) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024) | 0x6000;
        if (($dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            modifier = Modifier.Companion;
            composer.startReplaceGroup(1849434622);
            Object value$iv = composer.rememberedValue();
            // The EMPTY marker means nothing was remembered yet, so this lambda is created once
            // and reused on later recompositions.
            if (value$iv == EmptyMarker2.EMPTY) {
                value$iv = new IndexedActionLambda(1);
                composer.updateRememberedValue(value$iv);
            }
            Function0 function0 = (Function0) value$iv;
            composer.endReplaceGroup();
            // DialogProperties: back press and outside click dismiss, secure policy is inherited,
            // platform default width is off and decor fits system windows. The content lambda is
            // remembered under a fixed key.
            ComposeUtils3.showDialog(function0, new DialogProperties(true, true, SecureFlagPolicy.Inherit, false, true), EnumEntriesFactory.rememberLambda(597170310, new OverlayComposableLambda(info, onEnter, title, onDismiss), composer), composer, 438, 0);
        }
        ScopeUpdateScope it$iv = composer.endRestartGroup();
        if (it$iv != null) {
            // Registers a restart lambda that calls this function again with the same arguments
            // when the scope is invalidated.
            it$iv.updateScope(new DispatchLambda3(info, title, onEnter, onDismiss, modifier, changed, 0));
        }
    }

    public static final void showTutorialArrow(final Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(-1892033980);
        // Only the modifier's change bit and changed are checked; an unchanged modifier with
        // changed 0 yields 2 and allows skipping.
        if ((((composer.changed(modifier) ? 4 : 2) | changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final InfiniteTransition motion = ComposeUtils3.rememberTransition("tutorialOverlayArrowMotion", composer, 0);
            TweenSpec tween = Collect.tween(1000, 0, null, 6);
            RepeatMode repeatBehavior = RepeatMode.Restart;
            // An endlessly repeating float animation on a 1000 ms tween supplies travel, which the
            // graphics layer block reads.
            final State travel = ComposeUtils3.animateFloat(motion, 8.0f, Collect.repeatable(tween, 4), "tutorialOverlayArrowTravel", composer, 29112, 0);
            final Density density = (Density) composer.consume(UiLocals.localDensity);
            Modifier modifier2 = Sizes.size(modifier, arrowSize);
            composer.startReplaceGroup(-1633490746);
            boolean z = composer.changed(density) | composer.changed(travel);
            Object objects$iv = composer.rememberedValue();
            Object object = EmptyMarker2.EMPTY;
            // The layer block is rebuilt when density or the travel State changes, so it never
            // holds a stale density or State.
            if (z || objects$iv == object) {
                objects$iv = new DispatchLambda(1, density, travel);
                composer.updateRememberedValue(objects$iv);
            }
            Function1 drawBlock = (Function1) objects$iv;
            composer.endReplaceGroup();
            Modifier arrowModifier = GraphicsLayerModifierKt.graphicsLayer(modifier2, drawBlock);
            composer.startReplaceGroup(1849434622);
            Object objects$iv2 = composer.rememberedValue();
            // The canvas draw lambda takes no keys, so it is built once for this call site.
            if (objects$iv2 == object) {
                objects$iv2 = new IndexedDispatchLambda(2);
                composer.updateRememberedValue(objects$iv2);
            }
            Function1 function1 = (Function1) objects$iv2;
            composer.endReplaceGroup();
            // The canvas is sized by arrowSize, 32, and carries the graphics layer.
            BatteryHelper.drawCanvas(48, composer, function1, arrowModifier);
        }
        ScopeUpdateScope it$iv = composer.endRestartGroup();
        if (it$iv != null) {
            it$iv.updateScope(new ActionLambda2(changed, 0, modifier));
        }
    }

    public static final void showTutorialTitle(final String title, final Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(-1232568828);
        final int $dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        // Title and modifier each add a change bit; unchanged values give 2|16, which masked by 19
        // equals 18 and permits skipping.
        if (($dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RoundedCornerShape droidModuleRootSchematics = Colors.roundedCorner(16);
            Modifier roundedCornerNode = Modifiers2.background(modifier, cardColor, droidModuleRootSchematics);
            composer.startReplaceGroup(1849434622);
            Object drawLambda$iv = composer.rememberedValue();
            if (drawLambda$iv == EmptyMarker2.EMPTY) {
                drawLambda$iv = new IndexedDispatchLambda(3);
                composer.updateRememberedValue(drawLambda$iv);
            }
            Function1 function1 = (Function1) drawLambda$iv;
            composer.endReplaceGroup();
            // The draw-behind lambda paints behind the rounded card, then padding of 20 and 12
            // insets the row content.
            Modifier paddings$iv$iv = Paddings.padding(DrawModifierKt.drawBehind(roundedCornerNode, function1), 20, 12);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy$iv$iv = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), alignment, composer, 48);
            int $changed$iv$iv = composer.getCompoundKeyHash();
            CompositionLocalMap localMap$iv$iv = composer.getCurrentCompositionLocalMap();
            Modifier declareToken$iv$iv$iv$iv = Collect.materialize(composer, paddings$iv$iv);
            ComposeUiNode.Companion.getClass();
            Function0 function0$iv$iv = ComposeUiNode.Companion.getConstructor();
            // Emits the row's layout node: a new node is created while inserting, otherwise the
            // existing one is reused, then measure policy, locals, key hash and modifier are
            // applied.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(function0$iv$iv);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy$iv$iv);
            ResultUtils.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap$iv$iv);
            Function2 lambda$iv$iv = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only on insert or when the stored value differs,
            // avoiding redundant updates.
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), $changed$iv$iv)) {
                StringHelper.writeIntAndPair($changed$iv$iv, composer, $changed$iv$iv, lambda$iv$iv);
            }
            ResultUtils.update(composer, ComposeUiNode.Companion.getSetModifier(), declareToken$iv$iv$iv$iv);
            long textSize$iv$iv = FontScaling.sp(18);
            FontWeight threadWithLogging$default = FontWeight.Companion.getBold();
            String str = title;
            // A fixed heading is drawn first in highlightColor at 18 sp bold, followed by the
            // title in white at 85% alpha, 14 sp with 20 sp line height.
            TextFactory.text("新手必看设置视频", null, highlightColor, textSize$iv$iv, threadWithLogging$default, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            long copyWithAlpha = Colors.copy(0.85f, Colors.White);
            long j = FontScaling.sp(14);
            long lineHeight$iv$iv$iv = FontScaling.sp(20);
            // $dirty & 14 passes the title's change bits on to the text call so it can skip when
            // the title is unchanged.
            TextFactory.text(str, null, copyWithAlpha, j, null, null, 0L, null, lineHeight$iv$iv$iv, 0, false, 0, 0, null, composer, $dirty & 14 | 3456, 6, 130034);
            composer.endNode();
        }
        ScopeUpdateScope it$iv = composer.endRestartGroup();
        if (it$iv != null) {
            it$iv.updateScope(new DispatchLambda2(changed, 1, title, modifier));
        }
    }

    public static final void showSpotlight(final float targetX, final float targetY, final float targetWidth, final float targetHeight, final Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(2109345935);
        Modifier usedModifier;
        // Same skip rule as the dialog: four float change bits plus 0x6000; all unchanged with
        // changed 0 gives 9362 under the 0x2493 mask.
        if (((changed | (composer.changed(targetX) ? 4 : 2) | (composer.changed(targetY) ? 32 : 16) | (composer.changed(targetWidth) ? 256 : 128) | (composer.changed(targetHeight) ? 2048 : 1024) | 0x6000) & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            Modifier.Companion modifier2 = Modifier.Companion;
            InfiniteTransition motion = ComposeUtils3.rememberTransition("tutorialOverlaySpotlightMotion", composer, 0);
            TweenSpec tween = Collect.tween(1100, 0, null, 6);
            RepeatMode repeatBehavior = RepeatMode.Restart;
            // pulse is an endlessly repeating float animation on a 1100 ms tween, passed into the
            // drawer.
            State pulse = ComposeUtils3.animateFloat(motion, 1.0f, Collect.repeatable(tween, 4), "tutorialOverlaySpotlightPulse", composer, 29112, 0);
            Density density = (Density) composer.consume(UiLocals.localDensity);
            composer.startReplaceGroup(1849434622);
            Object paint$iv = composer.rememberedValue();
            Object object = EmptyMarker2.EMPTY;
            // Two anti-aliased stroke paints, one for the border and one for the glow, are made
            // once and reused across recompositions.
            if (paint$iv == object) {
                Paint nativePaint$iv = AndroidPaint_androidKt.Paint().asFrameworkPaint();
                paint$iv = nativePaint$iv;
                nativePaint$iv.setAntiAlias(true);
                nativePaint$iv.setStyle(Paint.Style.STROKE);
                composer.updateRememberedValue(paint$iv);
            }
            Paint strokePaint = (Paint) paint$iv;
            Object o2$iv$iv = GroupHelper.nextRemembered(1849434622, composer, false);
            if (o2$iv$iv == object) {
                Paint paint = AndroidPaint_androidKt.Paint().asFrameworkPaint();
                o2$iv$iv = paint;
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                composer.updateRememberedValue(o2$iv$iv);
            }
            Paint glowPaint = (Paint) o2$iv$iv;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean zD$iv$iv$iv$iv = composer.changed(density);
            Object o = composer.rememberedValue();
            // Blur radii depend on density, so each filter is rebuilt when density changes: 34
            // converted to pixels for the border, 22 for the glow.
            if (zD$iv$iv$iv$iv || o == object) {
                float borderRadius = Densities.toPx(density, 34);
                BlurMaskFilter.Blur borderBlur = BlurMaskFilter.Blur.NORMAL;
                BlurMaskFilter filter = new BlurMaskFilter(borderRadius, borderBlur);
                composer.updateRememberedValue(filter);
                o = filter;
            }
            BlurMaskFilter borderMaskFilter2 = (BlurMaskFilter) o;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean z = composer.changed(density);
            Object o3 = composer.rememberedValue();
            if (z || o3 == object) {
                float glowRadius = Densities.toPx(density, 22);
                BlurMaskFilter.Blur glowBlur = BlurMaskFilter.Blur.NORMAL;
                o3 = new BlurMaskFilter(glowRadius, glowBlur);
                composer.updateRememberedValue(o3);
            }
            BlurMaskFilter glowMaskFilter2 = (BlurMaskFilter) o3;
            composer.endReplaceGroup();
            // The canvas extends 3 units past the target on every side; a target at (100, 200)
            // sized 50 by 40 gives a canvas at (97, 197) sized 56 by 46.
            Modifier modifier3 = Paddings.offset(modifier2, targetX - 3, targetY - 3);
            Modifier modifier4 = Sizes.height(Sizes.width(modifier3, targetWidth + 6), 6 + targetHeight);
            composer.startReplaceGroup(-1224400529);
            // The drawer is rebuilt when pulse or any paint or filter instance changes, so it
            // always draws with the current objects.
            boolean z2 = composer.changed(pulse) | composer.changedInstance(strokePaint) | composer.changedInstance(borderMaskFilter2) | composer.changedInstance(glowPaint) | composer.changedInstance(glowMaskFilter2);
            Object o5$iv$iv = composer.rememberedValue();
            if (z2 || o5$iv$iv == object) {
                BlurredRoundRectDrawer blurredRoundRectDrawer = new BlurredRoundRectDrawer(strokePaint, borderMaskFilter2, glowPaint, glowMaskFilter2, pulse);
                composer.updateRememberedValue(blurredRoundRectDrawer);
                o5$iv$iv = blurredRoundRectDrawer;
            }
            Function1 function1 = (Function1) o5$iv$iv;
            composer.endReplaceGroup();
            BatteryHelper.drawCanvas(0, composer, function1, modifier4);
            // The restart lambda receives the modifier actually used: the caller's when skipped,
            // Modifier.Companion otherwise.
            usedModifier = modifier2;
        }
        ScopeUpdateScope it$iv = composer.endRestartGroup();
        if (it$iv != null) {
            it$iv.updateScope(new LayoutActionLambda(targetX, targetY, targetWidth, targetHeight, changed, usedModifier));
        }
    }

    static {
        // Derived from 16: both radii are 16, largePadding 24, padding and spacing 20,
        // spotlightSize 40; arrowSize is set directly to 32.
        int i = 16;
        float f = i;
        smallRadius = f;
        tooltipRadius = f;
        largePadding = i + 8;
        padding = i + 4;
        spacing = i + 4;
        spotlightSize = i + 24;
        arrowSize = 32.0f;
    }
}
