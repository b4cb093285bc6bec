/*
 * Constant state that adds a RectF to the shape state kept by DrawableState; the copy constructor
 * shares the same RectF instance rather than copying it, and newDrawable builds a BoundedDrawable,
 * points it back at this state and invalidates it.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class BoundedDrawableState extends DrawableState {

    public final RectF bounds2;

        public BoundedDrawableState(ShapeAppearance shapeAppearance,
                                    RectF bounds2) {
        super(shapeAppearance);
        this.bounds2 = bounds2;
    }

    public BoundedDrawableState(BoundedDrawableState state) {
        super(state);
        this.bounds2 = state.bounds2;
    }

    @Override
    public final Drawable newDrawable() {
        BoundedDrawable drawable = new BoundedDrawable(this);
        drawable.drawableState = this;
        drawable.invalidateSelf();
        return drawable;
    }
}
