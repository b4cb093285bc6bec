/*
 * Forwards layer-type, frame and transform-matrix updates for a View to helper classes, with one
 * static flag per setter that all instances share. The static initializer sets every flag to true,
 * so each setter calls its helper until that helper throws NoSuchMethodError; the catch then
 * clears the flag and later calls return without doing anything. setLayerType is the one override,
 * and on API level 28 it calls the RectUtils version without reading its flag.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;

// Each flag is switched off once the platform call turns out to be missing.
public class CompatViewHelper extends RectUtils {
    public static boolean hasSetInverseTransformMatrix;
    public static boolean hasSetLayerType;
    public static boolean hasSetLeftTopRightBottom;
    public static boolean hasSetTransformMatrix;

    static {
        CompatViewHelper.hasSetTransformMatrix = true;
        CompatViewHelper.hasSetInverseTransformMatrix = true;
        CompatViewHelper.hasSetLeftTopRightBottom = true;
        CompatViewHelper.hasSetLayerType = true;
    }

    @Override
    public void setLayerType(View view, int layerType) {
        // The equality test matches API level 28 only; levels above and below it take the
        // flag-guarded helper path.
        if(Build.VERSION.SDK_INT == 28) {
            super.setLayerType(view, layerType);
        } else if(CompatViewHelper.hasSetLayerType) {
            try {
                LayerTypeHelper.set(view, layerType);
            } catch(NoSuchMethodError e) {
                // The error is swallowed rather than rethrown, so the caller sees no failure, and
                // the helper is not called again while the flag stays false.
                CompatViewHelper.hasSetLayerType = false;
            }
        }
    }

    public void setLeftTopRightBottom(View view, int i, int i1, int i2, int i3) {
        if(CompatViewHelper.hasSetLeftTopRightBottom) {
            try {
                LeftTopRightBottomHelper.set(view, i, i1, i2, i3);
            } catch(NoSuchMethodError e) {
                CompatViewHelper.hasSetLeftTopRightBottom = false;
            }
        }
    }

    public void setTransformMatrix(View view, Matrix matrix) {
        if(CompatViewHelper.hasSetTransformMatrix) {
            try {
                TransformMatrixHelper.setMatrix(view, matrix);
            } catch(NoSuchMethodError e) {
                CompatViewHelper.hasSetTransformMatrix = false;
            }
        }
    }

    public void setInverseTransformMatrix(View view, Matrix matrix) {
        if(CompatViewHelper.hasSetInverseTransformMatrix) {
            try {
                TransformMatrixHelper.setInverseMatrix(view, matrix);
            } catch(NoSuchMethodError e) {
                CompatViewHelper.hasSetInverseTransformMatrix = false;
            }
        }
    }
}
