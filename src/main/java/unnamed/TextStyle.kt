package unnamed

/**
 * Text style of one floating-window text row in a layout preset: font size and letter spacing in
 * sp, and optional per-label font sizes (the compact preset shrinks "大" and "小").
 */
data class TextStyle @JvmOverloads constructor(
    @JvmField val fontSize: Float,
    @JvmField val letterSpacing: Float = 0f,
    @JvmField val labelFontSizes: Map<String, Float>? = null,
)
