package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/** Bridge under the call sites' name: coil's AsyncImage (see Resources2Composables.kt). */
public final class Resources2 {
    private Resources2() {
    }

    /** The call sites' flags belong to AsyncImage's full parameter list; 0 is passed on, so every argument is compared. */
    public static void asyncImage(Object model, String contentDescription, Modifier modifier, Painter placeholder, Painter error, Alignment alignment,
            Composer composer, int changed, int changed1, int defaults) {
        Resources2ComposablesKt.asyncImageContent(model, contentDescription, modifier, placeholder, error, alignment, composer, 0);
    }
}
