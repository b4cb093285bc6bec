/*
 * A deferred render call. It captures a layer renderer, a focus node and render arguments.
 */
package unnamed;

public final class RenderInvoker extends ArityLambda implements Function0 {
    public final LayerRenderer layerHost;
    public final FocusNode node;
    public final OaidHolderType density;
    public final long invalidationTime;
    public final FrameOffset frameOffset;
    public final int flags;
    public final boolean animated;
    public final float scale;

    public RenderInvoker(LayerRenderer layerHost, FocusNode focusNode, OaidHolderType density, long invalidationTime, FrameOffset frameOffset, int flags, boolean animated, float scale) {
        super(0);
        this.layerHost = layerHost;
        this.node = focusNode;
        this.density = density;
        this.invalidationTime = invalidationTime;
        this.frameOffset = frameOffset;
        this.flags = flags;
        this.animated = animated;
        this.scale = scale;
    }

    @Override
    public final Object invoke() {
        // The node is looked up again through IdGenerator.resolveNode with density's id on every
        // invoke, so the node rendered is the one resolved at call time. render then gets the
        // captured values and false as its last argument, and invoke returns Unit.
        FocusNode resolved = IdGenerator.resolveNode(this.node, this.density.getId());
        FocusNode targetNode = resolved;
        LayerRenderer layerRenderer = this.layerHost;
        FrameOffset frameOffset = this.frameOffset;
        int flags = this.flags;
        boolean animated = this.animated;
        float scale = this.scale;
        layerRenderer.render(targetNode, this.density, this.invalidationTime, frameOffset, flags, animated, scale, false);
        return Unit.INSTANCE;
    }
}
