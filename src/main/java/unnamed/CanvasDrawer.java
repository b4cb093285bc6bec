package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * Java interop bridge for androidx.compose.foundation.Canvas(modifier, onDraw), in the argument
 * order its decompiled callers use; changed is Canvas's own $changed.
 */
public final class CanvasDrawer {
    public static void draw(int changed, Composer composer, Function1 onDraw, Modifier modifier) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
