// Java interop bridge under the name the call sites give it: material3 CircularProgressIndicator (see ProgressBridge,
// same parameters, flags and defaults).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class CircularProgress {
    private CircularProgress() {
    }

    public static void indicator(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
                                 Composer composer, int changed, int defaults) {
        ProgressBridge.circularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }
}
