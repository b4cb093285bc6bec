/*
 * Builds a layout result of the given width and height from alignment lines and a placement
 * callback. The default method only forwards to createLayout.
 */
package unnamed;

import java.util.Map;

public interface LayoutFactory extends yR {
    StatefulSource createLayout(int width, int height, Map alignmentLines, ActionCallback placementBlock);

    default StatefulSource createLayoutDefault(int width, int height, Map alignmentLines, ActionCallback placementBlock) {
        return createLayout(width, height, alignmentLines, placementBlock);
    }
}
