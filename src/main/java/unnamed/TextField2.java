package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Java interop bridge: material3 Icon under the call sites' names (painter or vector, tint as its
 * packed long); the flags are Icon's own and pass through to IconFactory, which mirrors Icon.
 */
public final class TextField2 {
    public static void painterIcon(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        IconFactory.icon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void vectorIcon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        IconFactory.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
