/*
 * Decodes an image as a cancellable blocking call, then adjusts animated results by applying the
 * repeat count and the start and end callbacks from the options, and wraps them for scaling. load
 * drives the steps. DrawableLoader.load reports through a callback whether hardware was used.
 * applyAnimationSettings then adjusts the drawable, and the result is packaged together with that
 * hardware flag.
 */
package unnamed

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

/** Loads API 28+ animated images and configures repeat plus animation callbacks. */
class AnimatedDrawableLoader(
    private val imageSource: ImageSourceRef,
    private val options: ImageOptions,
    private val hardwareAllowed: Boolean,
) : DrawableSource {
    override suspend fun load(): LoadedDrawable {
        // Set from inside the decode callback and read only after runInterruptible returns, so it
        // holds the loader's last report, or stays false if none came.
        var resolvedHardware = false
        val drawable =
            runInterruptible {
                // runInterruptible turns coroutine cancellation into a thread interrupt of this
                // blocking decode.
                DrawableLoader.load(
                    onResolvedHardware = { resolvedHardware = it },
                    imageSource = imageSource,
                    options = options,
                    hardwareAllowed = hardwareAllowed,
                )
            }
        val owner = applyAnimationSettings(drawable)
        return LoadedDrawable(
            imageDrawable = owner.toRenderable(),
            resolvedHardware = resolvedHardware,
        )
    }

    private suspend fun applyAnimationSettings(drawable: Drawable): Drawable {
        val targetOptions = options
        // Non-animated drawables come back as they are, without the scaling wrapper.
        if (drawable !is AnimatedImageDrawable) {
            return drawable
        }

        val repeatCount = targetOptions[EnumEntriesFactory.repeatCount]
        // A value of -2 leaves the drawable's own repeat count unchanged. Any other value, such as
        // 0 or 3, is written through.
        if (repeatCount != -2) {
            drawable.repeatCount = repeatCount
        }

        val cb = targetOptions[EnumEntriesFactory.animationStartCallback]
        val callback = targetOptions[EnumEntriesFactory.animationEndCallback]
        if (cb != null || callback != null) {
            // Registration switches to the main dispatcher, running at once if already on it. Each
            // non-null option gets its own AnimationCallback, so a start callback and an end
            // callback never share one object.
            withContext(Dispatchers.Main.immediate) {
                if (cb != null) {
                    drawable.registerAnimationCallback(
                        object : Animatable2.AnimationCallback() {
                            override fun onAnimationStart(drawable: Drawable) {
                                cb()
                            }
                        },
                    )
                }
                if (callback != null) {
                    drawable.registerAnimationCallback(
                        object : Animatable2.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable) {
                                callback()
                            }
                        },
                    )
                }
            }
        }

        // Only animated drawables reach this point and get wrapped with options.scale.
        return ScaledDrawable(drawable, targetOptions.scale)
    }

}
