/*
 * Declares a render node's operations: recording, drawing and discarding a display list, setting
 * position, pivot, matrix and outline, mapping points, point containment tests and destruction.
 */
package unnamed;

public abstract interface RenderNode2 {
  void draw(DrawParams canvas);

  long mapPoint(long p, boolean n);

  void updateDisplayList(BinaryAction drawRenderNodeContent, LayerOptions block);

  void setPosition(long position);

  void setMatrix(float[] matrix);

  void setOutline(OutlineShape outline, boolean shouldClip);

  void setDrawParams(CanvasLike params, RenderNodeHandle drawRenderNodeContent);

  float[] getUnderlyingMatrix_sQKQjiQ();

  void mapPoints(float[] s);

  void discardDisplayList();

  void invalidate();

  void setPivotOffset(long offset);

  void destroy();

  boolean containsPoint(long pointToCanvas);
}
