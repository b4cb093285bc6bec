/*
 * Static helper that frees a RenderNode's recorded display list by calling discardDisplayList.
 */
package unnamed;

import android.view.RenderNode;

public abstract class RenderNodeUtils {
    public static void discardRenderList(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
