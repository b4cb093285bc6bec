package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Java interop bridge: RectUtils is R8's merge of several library statics; painterResource2 is
 * androidx.compose.ui.res.painterResource(id); changed is its own $changed.
 */
public final class RectUtils {
    public static Painter painterResource2(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
