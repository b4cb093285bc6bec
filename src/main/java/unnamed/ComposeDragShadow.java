/*
 * Android drag shadow builder that paints the shadow by running a supplied draw block on the
 * system canvas. It also reports the shadow size and touch point from a packed size value. The
 * density and size given at construction drive both steps.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public final class ComposeDragShadow extends View.DragShadowBuilder {
    public final Density density;
    public final long size;
    public final Function1 drawBlock;

    public ComposeDragShadow(Density density, long size, Function1 drawBlock) {
        this.density = density;
        this.size = size;
        this.drawBlock = drawBlock;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        DrawContext drawContext = new DrawContext();
        Timeout ltr = Timeout.Ltr;
        Canvas oldCanvas = AndroidCanvasHelper.placeholderCanvas;
        AndroidCanvasWrapper wrapper = new AndroidCanvasWrapper();
        wrapper.canvas = canvas;
        // The draw params are saved, set to this shadow's density, left-to-right direction,
        // wrapped canvas and size, and then restored after drawing.
        DrawParams drawParams = drawContext.params;
        BaseDensity savedDensity = drawParams.density;
        Timeout savedLayoutDirection = drawParams.layoutDirection;
        CanvasLike savedCanvas = drawParams.canvas;
        long savedSize = drawParams.size;
        drawParams.density = density;
        drawParams.layoutDirection = ltr;
        drawParams.canvas = wrapper;
        drawParams.size = size;
        wrapper.begin();
        drawBlock.invoke(drawContext);
        wrapper.end();
        drawParams.density = savedDensity;
        drawParams.layoutDirection = savedLayoutDirection;
        drawParams.canvas = savedCanvas;
        drawParams.size = savedSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        // size packs two floats as raw bits, with width in the high 32 bits and height in the low
        // 32.
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
        outShadowSize.set(density.roundToPx(width / density.getDensity()), density.roundToPx(height / density.getDensity()));
        // The touch point sits at the center, so a 200 by 101 shadow gives (100, 50) by integer
        // division.
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
    }
}
