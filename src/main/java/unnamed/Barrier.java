/*
 * Stores a barrier's type and margin, keeping the margin on a BarrierWidget that the constructor
 * creates. resolveRtl turns the type values 5 and 6 into 0 or 1 according to its boolean flag,
 * then writes the result onto the target when that target is a BarrierWidget.
 */
package unnamed;

import android.content.Context;

public final class Barrier extends ConstraintHelper {
    public BarrierWidget barrierHelper;
    public int resolvedType;
    public int type;

    public Barrier(Context context) {
        super(context);
        this.barrierHelper = new BarrierWidget();
    }

    public int getMargin() {
        return this.barrierHelper.margin;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public final void resolveRtl(ConstraintWidget widget, boolean z) {
        // With z true, 5 becomes 1 and 6 becomes 0; with z false, 5 becomes 0 and 6 becomes 1; any
        // other type is copied through unchanged.
        int i = this.type;
        this.resolvedType = i;
        if (z) {
            if (i == 5) {
                this.resolvedType = 1;
            } else if (i == 6) {
                this.resolvedType = 0;
            }
        } else if (i == 5) {
            this.resolvedType = 0;
        } else if (i == 6) {
            this.resolvedType = 1;
        }
        if (widget instanceof BarrierWidget) {
            ((BarrierWidget) widget).barrierType = this.resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean z) {
        this.barrierHelper.allowsGoneWidget = z;
    }

    public void setDpMargin(int i) {
        // Scales by screen density and adds 0.5 before truncating, so the result rounds half up;
        // e.g. 3 at density 1.5 gives 4.5 + 0.5 = 5.
        this.barrierHelper.margin = (int) (((float) i) * getResources().getDisplayMetrics().density + 0.5F);
    }

    public void setMargin(int i) {
        this.barrierHelper.margin = i;
    }

    public void setType(int i) {
        this.type = i;
    }
}
