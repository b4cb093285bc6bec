// Java interop bridge under the name the call sites give it: RoundedCornerShape with corner sizes in dp (see Colors).
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class CornerShapes {
    private CornerShapes() {
    }

    public static RoundedCornerShape rounded(float size) {
        return Colors.roundedCorner(size);
    }

    public static RoundedCornerShape rounded(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return Colors.roundedCorner(topStart, topEnd, bottomEnd, bottomStart);
    }

    /** bit i of mask set = corner i defaulted to 0 dp. */
    public static RoundedCornerShape roundedWithDefaults(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask) {
        return Colors.roundedCorner(topStart, topEnd, bottomEnd, bottomStart, mask);
    }
}
