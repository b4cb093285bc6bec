/*
 * Draw callback that first draws the scope's own content and then paints the brush over it,
 * choosing one of three paths. When filled is set, it paints a full-size brush rectangle. When the
 * width unpacked from center is below radius, it paints a rectangle clipped to the canvas inset by
 * strokeWidth on every side. Otherwise it paints a rectangle sized by
 * ExceptionHandler.insetSize(radius, center), placed at startAngle and sweepAngle, with
 * pathEffect.
 */
package unnamed;

public final class ArcStrokeDrawer extends ArityLambda implements Function1 {
    public final boolean filled;
    public final BaseBrush brush;
    public final long center;
    public final float radius;
    public final float strokeWidth;
    public final long startAngle;
    public final long sweepAngle;
    public final Stroke pathEffect;

    public ArcStrokeDrawer(boolean filled, BaseBrush brush, long center, float radius, float strokeWidth, long startAngle, long sweepAngle, Stroke pathEffect) {
      super(1);
      this.filled = filled;
      this.brush = brush;
      this.center = center;
      this.radius = radius;
      this.strokeWidth = strokeWidth;
      this.startAngle = startAngle;
      this.sweepAngle = sweepAngle;
      this.pathEffect = pathEffect;
   }

   @Override
   public final Object invoke(Object a) {
      DrawingScope scope = (DrawingScope) a;
      // Content is drawn before the brush, so every path below paints on top of it.
      scope.drawContent();
      if (this.filled) {
         LayoutScope.drawBrushRect(scope, this.brush, 0L, 0L, this.center, null, 246);
      } else {
         long size = this.center;
         // center packs two floats as raw bits, and the high 32 bits hold the width, so only the
         // width is compared against radius.
         float width = Float.intBitsToFloat((int) (size >> 32));
         float radius = this.radius;
         if (width < radius) {
            float inset = this.strokeWidth;
            CanvasScope canvasScope = scope.canvasScope;
            float canvasWidth = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32));
            float stroke = this.strokeWidth;
            float right = canvasWidth - stroke;
            // Example: a 100 x 60 canvas with strokeWidth 4 gives the clip rectangle (4, 4, 96,
            // 56).
            float bottom = Float.intBitsToFloat((int) (canvasScope.getSize() & 4294967295L)) - stroke;
            BaseBrush brush = this.brush;
            long rectSize = this.center;
            DrawingContext context = canvasScope.drawContext;
            long previousSize = context.getSize();
            context.getCanvas().save();

            // Clip to the inner area before drawing
            try {
               ((DrawingContext) ((ContextTransform) context.transform).context).getCanvas().clipRect(inset, inset, right, bottom, 0);
               LayoutScope.drawBrushRect(scope, brush, 0L, 0L, rectSize, null, 246);
            } finally {
               // This runs in finally, so the context is handed previousSize again even when the
               // clipped draw throws.
               StringHelper.resetAndSetTime(context, previousSize);
            }
         } else {
            long insetSize = ExceptionHandler.insetSize(radius, size);
            Stroke pathEffect = this.pathEffect;
            LayoutScope.drawBrushRect(scope, this.brush, this.startAngle, this.sweepAngle, insetSize, pathEffect, 208);
         }
      }

      return Unit.INSTANCE;
   }
}
