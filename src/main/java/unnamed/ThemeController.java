/*
 * Node that keeps a radius, brush and shape spec in mutable fields. It attaches a DrawingNode as
 * its delegate, built from a density layer provider and a Listener bound to this controller.
 */
package unnamed;

public final class ThemeController extends DelegatingNode
{
    public final DrawingNode scaleHelper;
    public DrawCache cache;
    public float radius;
    public BaseBrush shape;
    public ShapeSpec colors;
    
    public ThemeController(final float radius, final BaseBrush shape, final ShapeSpec colors) {
        this.radius = radius;
        this.shape = shape;
        this.colors = colors;
        final Listener listener = new Listener(5, this);
        final DrawingNode scaleHelper = new DrawingNode(new DensityLayerProvider(), listener);
        this.delegate(scaleHelper);
        this.scaleHelper = scaleHelper;
    }
}
