// Java interop bridge under the name the call sites give it (R8 merged these statics with colour-space
// helpers as BatteryHelper): androidx.compose.foundation.CanvasKt.Canvas, argument order as at the call sites.
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class BatteryHelper {
    private BatteryHelper() {
    }

    public static void drawCanvas(int changed, Composer composer, Function1 onDraw, Modifier modifier) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
