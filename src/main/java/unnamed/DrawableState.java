/*
 * Shared constant state for DrawableImpl. It carries an owner, optional state data, and the paint,
 * tint, transform and bounds settings that drawables built from it read. newDrawable wraps this
 * object in a new DrawableImpl. The copy constructor makes a second state from an existing one
 * field by field, so two drawables can hold separate state objects.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableState extends Drawable.ConstantState {
    public DrawableOwner owner;
    public DrawableStateData state;
    public float radius;
    public ColorStateList tint = null;
    public ColorStateList tintTemp = null;
    public ColorStateList tintCache = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect bounds = null;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int alpha = 255;
    public float translateX = 0.0f;
    public float translateY = 0.0f;
    public int inset = 0;
    public int flags = 0;
    public Paint.Style style = Paint.Style.FILL_AND_STROKE;

    /**
     * Leaves state data null and every other field at its declared default, for example alpha 255
     * and scale 1.
     */
    public DrawableState(DrawableOwner drawableOwner) {
        this.owner = drawableOwner;
        this.state = null;
    }

    /**
     * References such as owner, state data and the tint lists are shared with the source. bounds
     * gets a new Rect, so later edits to one state's bounds leave the other's alone.
     */
    public DrawableState(DrawableState drawableState) {
        this.owner = drawableState.owner;
        this.state = drawableState.state;
        this.radius = drawableState.radius;
        this.tint = drawableState.tint;
        this.tintTemp = drawableState.tintTemp;
        this.tintMode = drawableState.tintMode;
        this.tintCache = drawableState.tintCache;
        this.alpha = drawableState.alpha;
        this.scaleX = drawableState.scaleX;
        this.flags = drawableState.flags;
        this.scaleY = drawableState.scaleY;
        this.translateX = drawableState.translateX;
        this.translateY = drawableState.translateY;
        this.inset = drawableState.inset;
        this.style = drawableState.style;
        if (drawableState.bounds != null) {
            this.bounds = new Rect(drawableState.bounds);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // The new drawable is built over this state object and is flagged mutated as soon as it
        // exists.
        DrawableImpl drawableImpl = new DrawableImpl(this);
        drawableImpl.mutated = true;
        return drawableImpl;
    }
}
