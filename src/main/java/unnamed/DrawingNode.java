/*
 * Caches what this node draws. The first draw after an invalidation runs a build block through
 * CoordinateConverter.runDraw, and that block must leave a layer in the holder's currentLayer.
 * Later draws reuse that layer's target callback without rebuilding it. Density, viewport, layout
 * and position changes all call invalidateDrawing, which clears the flag and the layer and
 * requests a redraw. Density, size and layout direction are read through ActionInfo.
 */
package unnamed;

public final class DrawingNode extends FocusNode implements DrawModifierNode, LayoutAwareNode, DensityAwareNode {
  public final DensityLayerProvider drawHolder;
  public ActionCallback drawAction;
  public boolean drawn;

  @Override
  public final void onDensityChanged() {
    invalidateDrawing();
  }

  public DrawingNode(DensityLayerProvider drawHolder, ActionCallback onDrawBehind) {
    this.drawHolder = drawHolder;
    this.drawAction = onDrawBehind;
    // Points the holder back at this node as its density source.
    drawHolder.densitySource = this;
  }

  @Override
  public final void draw(DrawContext scope) {
    if (!this.drawn) {
      DensityLayerProvider holder = this.drawHolder;
      // Clearing the layer first lets the null check below catch a build block that never set a
      // result.
      holder.currentLayer = null;
      InlineErrorMeasurePolicy drawBlock = new InlineErrorMeasurePolicy(11, this, holder);
      CoordinateConverter.runDraw(this, drawBlock);
      if (holder.currentLayer == null)
        throw StringUtils.unsupportedError("DrawResult not defined, did you forget to call onDraw?");
      this.drawn = true;
    }
    DensityLayerProvider holder = this.drawHolder;
    PixelSource drawResult = holder.currentLayer;
    Intrinsics.checkNotNull(drawResult);
    // The cached layer's target runs on every draw with the current scope, whether or not it was
    // just rebuilt.
    ActionCallback block = (ActionCallback) drawResult.target;
    block.invoke(scope);
  }

  @Override
  public final void onReset() {
  }

  @Override
  public final void onViewportChanged() {
    invalidateDrawing();
  }

  @Override
  public final void onLayoutChanged() {
    invalidateDrawing();
  }

  @Override
  public final void onPositionChanged() {
    invalidateDrawing();
  }

  public final void invalidateDrawing() {
    // Both the flag and the layer are reset, so the next draw rebuilds instead of reusing a stale
    // result.
    this.drawn = false;
    DensityLayerProvider holder = this.drawHolder;
    holder.currentLayer = null;
    DrawableLoader.requestRedraw(this);
  }

  @Override
  public final ScreenDensity getDensity() {
    return ActionInfo.getInfo(this).density;
  }

  @Override
  public final long getSize() {
    Node nodeCoordinator = ActionInfo.getNode(this, 128);
    return SizeConversions.toSize(nodeCoordinator.packedSize);
  }

  @Override
  public final Timeout getLayoutDirection() {
    return ActionInfo.getInfo(this).layoutDirection;
  }
}
