/*
 * Draws an animated glowing frame around the DrawScope bounds, driven by the number held in the
 * State in fifth (t below). Each call re-reads t and rewrites the color, stroke width and blur
 * filter on two android.graphics.Paint objects. It then draws two enlarged, blurred rounded
 * rectangles on the native canvas and adds a translucent fill and an inset border through
 * DrawScope. Because the Paints are rewritten on every call, anything else holding them sees the
 * settings written here.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class BlurredRoundRectDrawer implements Function1 {
    public final int variant;
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;
    public final Object fifth;

    /**
     * Slot order differs from the positional constructor: paint goes to first and its blur to
     * third, while the second paint goes to second and its blur to fourth.
     */
    public BlurredRoundRectDrawer(Paint paint, BlurMaskFilter blurMaskFilter, Paint paint2, BlurMaskFilter blurMaskFilter2, State animatedRangeState) {
        this.variant = 0;
        this.first = paint;
        this.third = blurMaskFilter;
        this.second = paint2;
        this.fourth = blurMaskFilter2;
        this.fifth = animatedRangeState;
    }

    /**
     * Arguments fill first through fifth in order and i sets the variant, so variant 0 built this
     * way needs (paint, paint2, blur, blur2, state).
     */
    public BlurredRoundRectDrawer(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                DrawScope layoutScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(layoutScope, "$this$Canvas");
                float px = DrawScopes.toPx(layoutScope, 4);
                float px2 = DrawScopes.toPx(layoutScope, 14);
                State animatedRangeState = (State) this.fifth;
                // The outer outset w and the two stroke widths below all come from
                // StringHelper.lerpScaled, fed with two pixel sizes and t, so all three change
                // whenever the state changes.
                float lerpScaled = StringHelper.lerpScaled(px2, px, ((Number) animatedRangeState.getValue()).floatValue(), px);
                float px3 = DrawScopes.toPx(layoutScope, 8);
                float lerpScaled2 = StringHelper.lerpScaled(DrawScopes.toPx(layoutScope, 14), px3, ((Number) animatedRangeState.getValue()).floatValue(), px3);
                float px4 = DrawScopes.toPx(layoutScope, 2);
                float lerpScaled3 = StringHelper.lerpScaled(DrawScopes.toPx(layoutScope, 4), px4, ((Number) animatedRangeState.getValue()).floatValue(), px4);
                float px5 = DrawScopes.toPx(layoutScope, 14);
                float px6 = DrawScopes.toPx(layoutScope, 2);
                Paint paint = (Paint) this.first;
                // The inner ring's factor is t*0.35+0.55, for example 0.55 at t=0 and 0.9 at t=1.
                // The outer ring's factor is t*0.15+0.2, which gives 0.2 to 0.35 over the same
                // range.
                paint.setColor(ComposeUtils3.toArgb(Colors.copy((((Number) animatedRangeState.getValue()).floatValue() * 0.35f) + 0.55f, TutorialOverlay.highlightColor)));
                paint.setStrokeWidth(lerpScaled2);
                paint.setMaskFilter((BlurMaskFilter) this.third);
                Paint paint2 = (Paint) this.second;
                paint2.setColor(ComposeUtils3.toArgb(Colors.copy((((Number) animatedRangeState.getValue()).floatValue() * 0.15f) + 0.2f, TutorialOverlay.highlightColor)));
                paint2.setStrokeWidth(lerpScaled3);
                paint2.setMaskFilter((BlurMaskFilter) this.fourth);
                // The native canvas is used because both rings draw with android.graphics.Paint
                // objects that carry a BlurMaskFilter.
                androidx.compose.ui.graphics.Canvas canvasLike = layoutScope.getDrawContext().getCanvas();
                Canvas asCanvas = AndroidCanvas_androidKt.getNativeCanvas(canvasLike);
                float f = -lerpScaled;
                // DrawScopes.size holds the width as float bits in the high 32 bits and the height
                // in the low 32, so the outer rectangle spans -w to width+w and -w to height+w.
                float intBitsToFloat = Float.intBitsToFloat((int) (DrawScopes.size(layoutScope) >> 32)) + lerpScaled;
                float intBitsToFloat2 = Float.intBitsToFloat((int) (DrawScopes.size(layoutScope) & 4294967295L)) + lerpScaled;
                float f2 = lerpScaled / 2.0f;
                // The outer ring is drawn first, with radius px5+w/2. For example, a 100x50 area
                // with w=10 gives (-10,-10,110,60), and the inner ring then gives (-5,-5,105,55)
                // with radius px5+w/3.
                asCanvas.drawRoundRect(f, f, intBitsToFloat, intBitsToFloat2, px5 + f2, px5 + f2, paint2);
                AndroidCanvas_androidKt.getNativeCanvas(canvasLike).drawRoundRect(f / 2.0f, f / 2.0f, Float.intBitsToFloat((int) (DrawScopes.size(layoutScope) >> 32)) + f2, Float.intBitsToFloat((int) (DrawScopes.size(layoutScope) & 4294967295L)) + f2, (lerpScaled / 3.0f) + px5, (lerpScaled / 3.0f) + px5, paint);
                long copyWithAlpha = Colors.copy((((Number) animatedRangeState.getValue()).floatValue() * 0.12f) + 0.12f, TutorialOverlay.highlightColor);
                // Two floats packed into one long: the first in the high 32 bits, the second in the low 32 bits
                long cornerRadius = ((long) Float.floatToRawIntBits(px5) << 32) | (Float.floatToRawIntBits(px5) & 4294967295L);
                // This fills the whole area with corner radius px5 on both axes, using factor
                // t*0.12+0.12.
                DrawScopes.drawRoundRectDefault(layoutScope, copyWithAlpha, 0L, 0L, cornerRadius, null, 246);
                long offset = ((long) Float.floatToRawIntBits(px6) << 32) | (Float.floatToRawIntBits(px6) & 4294967295L);
                // The border is inset by px6 on every side, so each dimension shrinks by 2*px6.
                // For example, 100x50 with px6=5 gives offset (5,5) and size 90x40.
                float width = Float.intBitsToFloat((int) (DrawScopes.size(layoutScope) >> 32)) - (px6 * 2.0f);
                float height = Float.intBitsToFloat((int) (DrawScopes.size(layoutScope) & 4294967295L)) - (px6 * 2.0f);
                long size = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
                DrawScopes.drawRoundRectDefault(layoutScope, TutorialOverlay.highlightColor, offset, size, cornerRadius, DrawScopes.stroke(DrawScopes.toPx(layoutScope, 2)), 224);
                return Unit.INSTANCE;
            // variants 1 and 2 moved to BlurredRoundRectDrawer.orphans.lib.java (nothing constructs them);
            // the default branch (androidx.navigation's restore-back-stack lambda) to BlurredRoundRectDrawer.lib.java
        }
        // Any variant other than 0 returns Unit without drawing.
        return Unit.INSTANCE;
    }
}
