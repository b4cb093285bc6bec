/*
 * Adds a line to (x, y) in the path's untransformed space: the path is mapped back through the
 * inverse of the matrix, extended, and then mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathLineTransform extends PathStep {
    public float x;
    public float y;

    @Override
    public final void applyTransform(Matrix matrix, Path path) {
        Matrix inverse = this.a;
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(this.x, this.y);
        path.transform(matrix);
    }
}
