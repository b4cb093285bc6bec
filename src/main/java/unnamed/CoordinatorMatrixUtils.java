/*
 * Builds, into a caller-supplied Matrix, the transform from a view's local coordinates to those of
 * an enclosing CoordinatorLayout by walking up the parent chain.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorMatrixUtils {
    public static final ThreadLocal tempMatrixA = new ThreadLocal();
    public static final ThreadLocal tempMatrixB = new ThreadLocal();

    /**
     * The recursion runs first, so the outermost ancestor's offsets go in before each inner level
     * is pre-applied. With identity matrices, a view at left 10, top 20 inside a parent at left
     * 100 that is scrolled down by 5 yields a translation of (110, 15). Everything accumulates
     * onto the matrix as passed in.
     */
    public static final void computeDescendantMatrix(CoordinatorLayout coordinatorLayout, View view, Matrix matrix) {
        ViewParent vp = view.getParent();
        if ((vp instanceof View) && vp != coordinatorLayout) {
            View parent = (View) vp;
            computeDescendantMatrix(coordinatorLayout, parent, matrix);
            matrix.preTranslate(-parent.getScrollX(), -parent.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
