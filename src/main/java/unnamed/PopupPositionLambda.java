/*
 * On invoke, asks the host's current position provider to place a popup from the anchor rect,
 * anchor size, parent layout direction and popup size, then stores the result in target.a. It
 * reads the provider and direction at call time, not at construction.
 */
package unnamed;

public final class PopupPositionLambda extends ArityLambda implements FL {
    public final rl0 target;
    public final PositionProviderHost positionProviderHost;
    public final ScrollRect anchorRect;
    public final long anchorSize;
    public final long popupSize;

    public PopupPositionLambda(rl0 target, PositionProviderHost positionProviderHost, ScrollRect scrollRect, long j, long j2) {
        super(0);
        this.target = target;
        this.positionProviderHost = positionProviderHost;
        this.anchorRect = scrollRect;
        this.anchorSize = j;
        this.popupSize = j2;
    }

    @Override
    public final Object invoke() {
        PositionProviderHost positionProviderHost = this.positionProviderHost;
        this.target.a = positionProviderHost.getPositionProvider().read(this.anchorRect, this.anchorSize, positionProviderHost.getParentLayoutDirection(), this.popupSize);
        return cF0.a;
    }
}
