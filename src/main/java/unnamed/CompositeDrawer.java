package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

/**
 * Runs each child operation with the stored matrix instead of the one passed in.
 */
public final class CompositeDrawer extends Wr0 {
    public final ArrayList children;
    public final Matrix matrix;

    public CompositeDrawer(ArrayList arrayList, Matrix matrix) {
        super();
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override
    public final void a(Matrix matrix, Ir0 drawContext, int clip, Canvas canvas) {
        // Children run in list order. Each element must be a Wr0, otherwise the cast throws.
        for (Object child : this.children) {
            Wr0 drawStep = (Wr0) child;
            // The matrix argument is ignored. drawContext, clip and canvas pass through unchanged.
            drawStep.a(this.matrix, drawContext, clip, canvas);
        }
    }
}
