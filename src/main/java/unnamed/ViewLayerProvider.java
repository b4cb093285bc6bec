/*
 * Hands out render node handles for a host view and picks the implementation by API level. API 29
 * and up gets ModernRenderNode. Older levels try a ReflectiveRenderNode and otherwise use a
 * FallbackRenderNode over one RenderLayer child view created on demand. acquire and release share
 * one lock.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.velvitix.pokerrecorder.R;

public final class ViewLayerProvider implements RenderNodeProvider {
    /**
     * Because the flag is static, once one provider's reflective node fails, every provider in the
     * process uses the fallback.
     */
    public static boolean renderNodeSupported = true;
    public final Object lock = new Object();
    public final HostView host;
    public RenderLayer layer;

    public ViewLayerProvider(HostView view) {
        this.host = view;
    }

    /**
     * The layer is created once and cached regardless of which view is passed later. It is
     * appended as the last child, clips neither children nor padding, and carries
     * hide_graphics_layer_in_inspector_tag set to TRUE. acquire calls this method while holding
     * lock.
     */
    public final BaseLayerView getOrCreateLayer(HostView view) {
        if (this.layer == null) {
            Context context = view.getContext();
            RenderLayer renderLayer = new RenderLayer(context);
            renderLayer.setClipChildren(false);
            renderLayer.setClipToPadding(false);
            renderLayer.setTag(
                    R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            view.addView(renderLayer, -1);
            this.layer = renderLayer;
        }
        return this.layer;
    }

    @Override
    public final void release(RenderNodeHandle handle) {
        // The released flag makes repeated calls dispose the handle only once.
        synchronized (this.lock) {
            if (!handle.released) {
                handle.released = true;
                handle.dispose();
            }
        }
    }

    @Override
    public final RenderNodeHandle acquire() {
        RenderNodeHandle renderNodeHandle;
        synchronized (this.lock) {
            View view = this.host;
            int i = Build.VERSION.SDK_INT;
            if (i >= 29) {
                view.getUniqueDrawingId();
            }
            LayerRenderNode node;
            if (i >= 29) {
                node = new ModernRenderNode();
            } else if (renderNodeSupported) {
                try {
                    node = new ReflectiveRenderNode(
                            this.host, new LayerCanvasHolder(), new LayerDrawState());
                } catch (Throwable e) {
                    // reflective render nodes unavailable: use the view-based layer from now on
                    renderNodeSupported = false;
                    node = new FallbackRenderNode(getOrCreateLayer(this.host));
                }
            } else {
                node = new FallbackRenderNode(getOrCreateLayer(this.host));
            }
            renderNodeHandle = new RenderNodeHandle(node);
        }
        return renderNodeHandle;
    }
}
