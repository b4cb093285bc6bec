// Java interop bridge under the name the call sites give it: rememberComposableLambda and foundation Image.
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class UiBuilders {
    /**
     * The private constructor keeps this holder of static forwarders from being instantiated.
     */
    private UiBuilders() {
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        // Tracking is always turned on and the last argument is fixed, so only key, block and
        // composer come from the caller; the returned lambda is remembered by composer.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
                             ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed,
                             int defaults) {
        // Every argument, the changed and defaults bitmasks included, is forwarded unchanged, so
        // callers must build those masks the way Compose's generated code would.
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }
}
