/*
 * Static helper that sets a convex Path on an Outline.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {
    public static void setConvexPath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
