package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Bridge under the call sites' name: Compose's RectangleShape. */
public final class RectShapes {
    public static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();

    private RectShapes() {
    }
}
