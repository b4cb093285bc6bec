// Java interop bridge under the name the call sites give it: androidx.compose.ui.Alignment.Companion constants and
// androidx.compose.ui.layout.ContentScale.Companion scales.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ContentScale;

/**
 * Each field calls its Companion getter once, when the class is initialised, so Java call sites
 * can use plain static fields.
 */
public final class UiConstants {
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    public static final Alignment CENTER = Alignment.Companion.getCenter();
    public static final Alignment BOTTOM_CENTER = Alignment.Companion.getBottomCenter();
    /**
     * START and CENTER_HORIZONTALLY are horizontal-only, so they fit only Alignment.Horizontal
     * parameters, unlike the two-axis values above.
     */
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment.Horizontal CENTER_HORIZONTALLY = Alignment.Companion.getCenterHorizontally();
    /**
     * Vertical-only, so it fits Alignment.Vertical parameters.
     */
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    /**
     * Content scales for parameters such as Image's contentScale.
     */
    public static final ContentScale FILL_WIDTH = ContentScale.Companion.getFillWidth();
    public static final ContentScale FIT = ContentScale.Companion.getFit();

    private UiConstants() {
    }
}
