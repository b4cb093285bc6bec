/*
 * Places a popup's content relative to its anchor during layout. It computes an x,y offset, packs
 * it into one long and hands it to PlacementScope.placeRelative. Sizes are read with the width in
 * the high 32 bits and the height in the low 32 bits.
 */
package unnamed;

public final class PopupPositionFunction extends ArityLambda implements Function1 {
    public final OffsetAnimatorLayout this$0;
    public final long val$anchorSize;
    public final int val$popupWidth;
    public final int val$popupHeight;
    public final LayoutFactory val$density;
    public final Placeable val$layoutDirection;

    public PopupPositionFunction(
        OffsetAnimatorLayout layoutObj,
        long anchorSize,
        int popupWidth,
        int popupHeight,
        LayoutFactory density,
        Placeable layoutDirection
    ) {
        super(1);
        this.this$0 = layoutObj;
        this.val$anchorSize = anchorSize;
        this.val$popupWidth = popupWidth;
        this.val$popupHeight = popupHeight;
        this.val$density = density;
        this.val$layoutDirection = layoutDirection;
    }

    @Override
    public final Object invoke(Object placeableScope) {
        PlacementScope placeRelative = (PlacementScope) placeableScope;
        
        this.this$0.getClass();
        long popupContentSize = ((long) this.val$popupWidth << 32) | (this.val$popupHeight & 0xFFFFFFFFL);
        Timeout anchorBounds = this.val$density.getLayoutDirection();
        long anchorBounds2 = this.val$anchorSize;
        // This is half the width difference between popup and anchor; the next line does the same
        // for the low halves.
        float minimumTouchTargetSize2 = (((int) (popupContentSize >> 32)) - ((int) (anchorBounds2 >> 32))) / 2.0f;
        float minimumTouchTargetSize = (((int) (popupContentSize & 0xFFFFFFFFL)) - ((int) (anchorBounds2 & 0xFFFFFFFFL))) / 2.0f;
        // For Timeout.Ltr the factor is -1, which makes buttonHeight 0 and x 0. Any other
        // direction gives 1, so buttonHeight is 2 and x is the full width difference: a popup of
        // 200 and an anchor of 80 give x = 120.
        float offsetButtonSize = (anchorBounds == Timeout.Ltr) ? -1.0f : -1 * -1.0f;
        // buttonLabel is always 0, so the y offset is always 0 whatever the heights.
        float buttonLabel = -1.0f + 1;
        float buttonHeight = offsetButtonSize + 1;
        float topOffset2 = buttonLabel * minimumTouchTargetSize;
        int position = Math.round(buttonHeight * minimumTouchTargetSize2);
        int rounded = Math.round(topOffset2);
        long offset = (((long) position) << 32) | ((long) rounded & 0xFFFFFFFFL);
        
        PlacementScope.placeRelative(placeRelative, this.val$layoutDirection, offset);
        
        return Unit.INSTANCE;
    }
}
