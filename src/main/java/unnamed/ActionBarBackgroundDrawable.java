/*
 * A Drawable with two behaviours picked by kind. For kind 0 it paints an ActionBarContainer's
 * background drawables and reports their outline. For any other kind it hands drawing to a
 * Renderable and uses the default outline. The owner is cast on every call, so an owner of the
 * wrong type fails with ClassCastException only when draw or getOutline runs, not at construction.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {

    /**
     * Selects the branch in every switch; only 0 is treated specially, so 1, 2 or -5 all take the
     * Renderable path.
     */
    public final int kind;
    public final Object owner;

    // Kind 0 wraps an ActionBarContainer, any other kind a Renderable
    public ActionBarBackgroundDrawable(int type, Object renderableOwner) {
        super();
        this.kind = type;
        this.owner = renderableOwner;
    }

    @Override
    public final void draw(Canvas canvas) {
        switch (kind) {
            case 0:
                ActionBarContainer container = (ActionBarContainer) owner;
                // When g is set only f is painted and d and e are skipped; a null f paints nothing
                // rather than falling back to d.
                if (container.g) {
                    Drawable splitDrawable = container.f;
                    if (splitDrawable != null) {
                        splitDrawable.draw(canvas);
                        return;
                    }
                    return;
                }
                Drawable backgroundDrawable = container.d;
                if (backgroundDrawable != null) {
                    backgroundDrawable.draw(canvas);
                }
                // Painted after d so it lands on top of it, and only while h is also true.
                Drawable primaryDrawable = container.e;
                if (primaryDrawable != null && container.h) {
                    primaryDrawable.draw(canvas);
                }
                return;
            default:
                Renderable renderableOwner = (Renderable) owner;
                renderableOwner.draw(canvas);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        switch (kind) {
            default:
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        switch (kind) {
            default:
        }
    }

    @Override
    public final int getOpacity() {
        // Both kinds return 0, which is PixelFormat.UNKNOWN, so the platform makes no opacity
        // assumption about this drawable.
        switch (kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public void getOutline(Outline outline) {
        switch (kind) {
            case 0:
                ActionBarContainer container = (ActionBarContainer) owner;
                // Mirrors draw: the g branch takes f's outline, otherwise d's outline is used. e
                // never contributes, and a null chosen drawable leaves the outline untouched.
                if (container.g) {
                    if (container.f != null) {
                        container.f.getOutline(outline);
                        return;
                    }
                    return;
                }
                Drawable backgroundDrawable = container.d;
                if (backgroundDrawable != null) {
                    backgroundDrawable.getOutline(outline);
                    return;
                }
                return;
            default:
                // Renderable owners get the Drawable default outline.
                super.getOutline(outline);
        }
    }

    private final void onStateChanged(int state) {
        switch (kind) {
            default:
        }
    }

    private final void onLevelChanged(int level) {
        switch (kind) {
            default:
        }
    }

    private final void onFilterChanged(ColorFilter filter) {
        switch (kind) {
            default:
        }
    }

    private final void onFilterReset(ColorFilter filter) {
        switch (kind) {
            default:
        }
    }
}
