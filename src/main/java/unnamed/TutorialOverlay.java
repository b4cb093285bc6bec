package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public abstract class TutorialOverlay {

    public static final long highlightColor = ComposeUtils3.color(4294960021L);
    public static final long scrimColor = ComposeUtils3.color(3338665984L);
    public static final long cardColor = ComposeUtils3.color(3943961620L);
    public static final float smallRadius;
    public static final float tooltipRadius;
    public static final float largePadding;
    public static final float padding;
    public static final float spacing;
    public static final float spotlightSize;
    public static final float arrowSize;

    public static final void showTutorialDialog(final TutorialInfo info, final String title, final Function0 onEnter, final Function0 onDismiss, Modifier.Companion modifier, Composer composer, final int changed) {
        Checks.checkParameter(onEnter, "onEnter");
        Checks.checkParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(660053295);
        final int $dirty = (composer.changed(info) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16) | (composer.changedInstance(onEnter) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024) | 0x6000;
        if (($dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            modifier = Modifier.Companion.INSTANCE;
            composer.startReplaceGroup(1849434622);
            Object value$iv = composer.rememberedValue();
            if (value$iv == EmptyMarker2.EMPTY) {
                value$iv = new IndexedActionLambda(1);
                composer.updateRememberedValue(value$iv);
            }
            Function0 function0 = (Function0) value$iv;
            composer.endGroup(false);
            ComposeUtils3.showDialog(function0, new DialogOptions(false), EnumEntriesFactory.rememberLambda(597170310, new OverlayComposableLambda(info, onEnter, title, onDismiss), composer), composer, 438, 0);
        }
        ScopeUpdateRecord it$iv = composer.endRestartGroup();
        if (it$iv != null) {
            it$iv.updateBlock = new DispatchLambda3(info, title, onEnter, onDismiss, modifier, changed, 0);
        }
    }

    public static final void showTutorialArrow(final Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(-1892033980);
        if ((((composer.changed(modifier) ? 4 : 2) | changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final RetryOwner motion = ComposeUtils3.rememberTransition("tutorialOverlayArrowMotion", composer, 0);
            DurationSpec tween = Collect.tween(1000, 0, null, 6);
            RepeatBehavior repeatBehavior = RepeatBehavior.Restart;
            final AnimatedRangeState travel = ComposeUtils3.animateFloat(motion, 8.0f, Collect.repeatable(tween, 4), "tutorialOverlayArrowTravel", composer, 29112, 0);
            final ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.localDensity);
            Modifier modifier2 = Sizes.size(modifier, arrowSize);
            composer.startReplaceGroup(-1633490746);
            boolean z = composer.changed(density) | composer.changed(travel);
            Object objects$iv = composer.rememberedValue();
            EmptyValue object = EmptyMarker2.EMPTY;
            if (z || objects$iv == object) {
                objects$iv = new DispatchLambda(1, density, travel);
                composer.updateRememberedValue(objects$iv);
            }
            Action1 drawBlock = (Action1) objects$iv;
            composer.endGroup(false);
            Modifier arrowModifier = androidx.compose.ui.graphics.a.a(modifier2, drawBlock);
            composer.startReplaceGroup(1849434622);
            Object objects$iv2 = composer.rememberedValue();
            if (objects$iv2 == object) {
                objects$iv2 = new IndexedDispatchLambda(2);
                composer.updateRememberedValue(objects$iv2);
            }
            Action1 function1 = (Action1) objects$iv2;
            composer.endGroup(false);
            BatteryHelper.drawCanvas(48, composer, function1, arrowModifier);
        }
        ScopeUpdateRecord it$iv = composer.endRestartGroup();
        if (it$iv != null) {
            it$iv.updateBlock = new ActionLambda2(changed, 0, modifier);
        }
    }

    public static final void showTutorialTitle(final String title, final Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(-1232568828);
        final int $dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (($dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RoundedShape droidModuleRootSchematics = PaddingDefaults.all(16);
            Modifier roundedCornerNode = Modifiers2.background(modifier, cardColor, droidModuleRootSchematics);
            composer.startReplaceGroup(1849434622);
            Object drawLambda$iv = composer.rememberedValue();
            if (drawLambda$iv == EmptyMarker2.EMPTY) {
                drawLambda$iv = new IndexedDispatchLambda(3);
                composer.updateRememberedValue(drawLambda$iv);
            }
            Action1 function1 = (Action1) drawLambda$iv;
            composer.endGroup(false);
            Modifier paddings$iv$iv = Paddings.padding(androidx.compose.ui.draw.a.a(roundedCornerNode, function1), 20, 12);
            VerticalAlign alignment = RecordingTelemetry.centerVertically;
            LayoutPolicy measurePolicy$iv$iv = MeasurePolicies.rowPolicy(Arrangements.CenterVertical, alignment, composer, 48);
            int $changed$iv$iv = composer.compoundKeyHash;
            CompositionHandle localMap$iv$iv = composer.currentLocalMap();
            Modifier declareToken$iv$iv$iv$iv = Collect.materialize(composer, paddings$iv$iv);
            Constants3.defaults.getClass();
            EmptyContext function0$iv$iv = ComposeNodeTypes.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(function0$iv$iv);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, ComposeNodeTypes.setMeasurePolicy, measurePolicy$iv$iv);
            ResultUtils.update(composer, ComposeNodeTypes.setLocals, localMap$iv$iv);
            EmptyKeyProvider lambda$iv$iv = ComposeNodeTypes.setCompositeKeyHash;
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), $changed$iv$iv)) {
                StringHelper.writeIntAndPair($changed$iv$iv, composer, $changed$iv$iv, lambda$iv$iv);
            }
            ResultUtils.update(composer, ComposeNodeTypes.setModifier, declareToken$iv$iv$iv$iv);
            long textSize$iv$iv = FontScaling.sp(18);
            TextAlignment threadWithLogging$default = TextAlignment.titleWeight;
            String str = title;
            TextFactory.text("新手必看设置视频", null, highlightColor, textSize$iv$iv, threadWithLogging$default, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            long copyWithAlpha = Colors.copy(0.85f, Color2.White);
            long j = FontScaling.sp(14);
            long lineHeight$iv$iv$iv = FontScaling.sp(20);
            TextFactory.text(str, null, copyWithAlpha, j, null, null, 0L, null, lineHeight$iv$iv$iv, 0, false, 0, 0, null, composer, $dirty & 14 | 3456, 6, 130034);
            composer.endGroup(true);
        }
        ScopeUpdateRecord it$iv = composer.endRestartGroup();
        if (it$iv != null) {
            it$iv.updateBlock = new DispatchLambda2(changed, 1, title, modifier);
        }
    }

    public static final void showSpotlight(final float targetX, final float targetY, final float targetWidth, final float targetHeight, final Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(2109345935);
        Modifier usedModifier;
        if (((changed | (composer.changed(targetX) ? 4 : 2) | (composer.changed(targetY) ? 32 : 16) | (composer.changed(targetWidth) ? 256 : 128) | (composer.changed(targetHeight) ? 2048 : 1024) | 0x6000) & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            Modifier.Companion modifier2 = Modifier.Companion.INSTANCE;
            RetryOwner motion = ComposeUtils3.rememberTransition("tutorialOverlaySpotlightMotion", composer, 0);
            DurationSpec tween = Collect.tween(1100, 0, null, 6);
            RepeatBehavior repeatBehavior = RepeatBehavior.Restart;
            AnimatedRangeState pulse = ComposeUtils3.animateFloat(motion, 1.0f, Collect.repeatable(tween, 4), "tutorialOverlaySpotlightPulse", composer, 29112, 0);
            ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.localDensity);
            composer.startReplaceGroup(1849434622);
            Object paint$iv = composer.rememberedValue();
            EmptyValue object = EmptyMarker2.EMPTY;
            if (paint$iv == object) {
                Paint nativePaint$iv = (Paint) ComposeUtils.createPaint().internalPaint;
                paint$iv = nativePaint$iv;
                nativePaint$iv.setAntiAlias(true);
                nativePaint$iv.setStyle(Paint.Style.STROKE);
                composer.updateRememberedValue(paint$iv);
            }
            Paint strokePaint = (Paint) paint$iv;
            Object o2$iv$iv = GroupHelper.nextRemembered(1849434622, composer, false);
            if (o2$iv$iv == object) {
                Paint paint = (Paint) ComposeUtils.createPaint().internalPaint;
                o2$iv$iv = paint;
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                composer.updateRememberedValue(o2$iv$iv);
            }
            Paint glowPaint = (Paint) o2$iv$iv;
            composer.endGroup(false);
            composer.startReplaceGroup(5004770);
            boolean zD$iv$iv$iv$iv = composer.changed(density);
            Object o = composer.rememberedValue();
            if (zD$iv$iv$iv$iv || o == object) {
                float borderRadius = density.toPx(34);
                BlurMaskFilter.Blur borderBlur = BlurMaskFilter.Blur.NORMAL;
                BlurMaskFilter filter = new BlurMaskFilter(borderRadius, borderBlur);
                composer.updateRememberedValue(filter);
                o = filter;
            }
            BlurMaskFilter borderMaskFilter2 = (BlurMaskFilter) o;
            composer.endGroup(false);
            composer.startReplaceGroup(5004770);
            boolean z = composer.changed(density);
            Object o3 = composer.rememberedValue();
            if (z || o3 == object) {
                float glowRadius = density.toPx(22);
                BlurMaskFilter.Blur glowBlur = BlurMaskFilter.Blur.NORMAL;
                o3 = new BlurMaskFilter(glowRadius, glowBlur);
                composer.updateRememberedValue(o3);
            }
            BlurMaskFilter glowMaskFilter2 = (BlurMaskFilter) o3;
            composer.endGroup(false);
            Modifier modifier3 = Paddings.offset(modifier2, targetX - 3, targetY - 3);
            Modifier modifier4 = Sizes.height(Sizes.width(modifier3, targetWidth + 6), 6 + targetHeight);
            composer.startReplaceGroup(-1224400529);
            boolean z2 = composer.changed(pulse) | composer.changedInstance(strokePaint) | composer.changedInstance(borderMaskFilter2) | composer.changedInstance(glowPaint) | composer.changedInstance(glowMaskFilter2);
            Object o5$iv$iv = composer.rememberedValue();
            if (z2 || o5$iv$iv == object) {
                BlurredRoundRectDrawer blurredRoundRectDrawer = new BlurredRoundRectDrawer(strokePaint, borderMaskFilter2, glowPaint, glowMaskFilter2, pulse);
                composer.updateRememberedValue(blurredRoundRectDrawer);
                o5$iv$iv = blurredRoundRectDrawer;
            }
            Action1 function1 = (Action1) o5$iv$iv;
            composer.endGroup(false);
            BatteryHelper.drawCanvas(0, composer, function1, modifier4);
            usedModifier = modifier2;
        }
        ScopeUpdateRecord it$iv = composer.endRestartGroup();
        if (it$iv != null) {
            it$iv.updateBlock = new LayoutActionLambda(targetX, targetY, targetWidth, targetHeight, changed, usedModifier);
        }
    }

    static {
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
