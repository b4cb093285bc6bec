/*
 * Holds a glow color as a Long and a PaddingSpec, both fixed by init, so every instance starts
 * with the same values. equals requires the exact same class. hashCode computes 31 × color hash +
 * padding hash. toString prints both parts under the name OverscrollConfiguration.
 */
package unnamed

class GlowOverscrollConfig {
    @JvmField val glowColor: Long
    @JvmField val drawPadding: PaddingSpec

    init {
        val color = ColorUtils.fromArgb(4284900966L)
        val padding = androidx.compose.foundation.layout.b.a(0.0f, 0.0f, 3)
        this.glowColor = color
        this.drawPadding = padding
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (this::class.java != other::class.java) return false
        val that = other as GlowOverscrollConfig
        // Colors go through ColorOps.colorsEqual rather than ==, and padding through its own
        // equals.
        if (!ColorOps.colorsEqual(this.glowColor, that.glowColor)) return false
        if (this.drawPadding != that.drawPadding) return false
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder("OverscrollConfiguration(glowColor=")
        TextAppender.appendColor(this.glowColor, ", drawPadding=", sb)
        return sb.append(this.drawPadding).append(')').toString()
    }

    override fun hashCode(): Int {
        val glowHash = this.glowColor.hashCode()
        var result = glowHash
        val padHash = this.drawPadding.hashCode()
        result = (result * 31) + padHash
        return result
    }
}
