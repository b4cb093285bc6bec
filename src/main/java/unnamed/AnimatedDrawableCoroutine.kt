/*
 * Hooks start and end callbacks onto an animated image drawable's animation.
 */
package unnamed

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable

/**
 * Throws ClassCastException for any drawable that is not an AnimatedImageDrawable.
 */
fun animatedDrawableCoroutine(
    drawable: Drawable,
    startCallback: Function0<Unit>,
    endCallback: Function0<Unit>
) {
    (drawable as AnimatedImageDrawable).registerAnimationCallback(DrawableAnimationCallback(
        startCallback,
        endCallback
    ))
}
