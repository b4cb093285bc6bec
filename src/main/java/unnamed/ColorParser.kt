package unnamed

import androidx.compose.ui.graphics.Color

/** Parses a server colour value ("#RRGGBB" or "#AARRGGBB") into a packed Compose colour; null when it is not one. */
object ColorParser {
    /** Packed white, the default period and type text colour. */
    @JvmField val WHITE: Long = Color.White.value.toLong()

    @JvmStatic
    fun parse(value: Any?): Long? {
        if (value !is String) return null
        return try {
            Color(android.graphics.Color.parseColor(value)).value.toLong()
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    /** How a packed colour prints (Color's own toString). */
    @JvmStatic
    fun colorToString(value: Long): String = Color(value.toULong()).toString()
}
