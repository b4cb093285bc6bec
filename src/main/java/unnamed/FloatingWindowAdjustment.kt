package unnamed

import kotlinx.serialization.Serializable

/** Slider ranges of the floating-window editor; stored adjustments are clamped into them. */
val widthScaleRange = 0.6f..1.4f
val heightScaleRange = 0.6f..1.6f
val lineHeightScaleRange = 0.8f..1.5f
val fontScaleRange = 0.8f..1.5f

/**
 * User size adjustment of the floating window for one player and deck count, as scales of the
 * layout preset. A [heightScale] that is not above 0 is unset: the editor derives it from the preset.
 */
@Serializable
data class FloatingWindowAdjustment(
    @JvmField val widthScale: Float = 1f,
    @JvmField val heightScale: Float = 0f,
    @JvmField val lineHeightScale: Float = 1f,
    @JvmField val leftFontScale: Float = 1f,
    @JvmField val rightFontScale: Float = 1f,
) {
    /** A copy with every scale inside its slider range; an unset height stays unset. */
    fun a(): FloatingWindowAdjustment = FloatingWindowAdjustment(
        widthScale.coerceIn(widthScaleRange),
        if (heightScale > 0f) heightScale.coerceIn(heightScaleRange) else 0f,
        lineHeightScale.coerceIn(lineHeightScaleRange),
        leftFontScale.coerceIn(fontScaleRange),
        rightFontScale.coerceIn(fontScaleRange),
    )
}

/** Used for one deck; the editor fills in the height derived from the preset. */
val defaultFloatingWindowAdjustment = FloatingWindowAdjustment(heightScale = 1f)

/** Used for two or more decks; the height stays unset and follows the preset. */
val multiDeckFloatingWindowAdjustment = FloatingWindowAdjustment()
