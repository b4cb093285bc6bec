// Java interop bridge for androidx.compose.ui.unit.TextUnitKt.getSp (the TextUnit goes back as its packed
// long), under the names the call sites give it (FontScaling, TextUnits).
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object FontScaling {
    @JvmStatic @JvmName("sp") fun sp(value: Int): TextUnit = value.sp
    @JvmStatic @JvmName("sp") fun sp(value: Float): TextUnit = value.sp
    @JvmStatic @JvmName("L") fun L(value: Int): TextUnit = value.sp
    @JvmStatic @JvmName("spValue") fun spValue(value: Int): TextUnit = value.sp
    @JvmStatic @JvmName("toSp") fun toSp(value: Int): TextUnit = value.sp
}

object TextUnits {
    /** TextUnit.Unspecified as its packed long (type bits 0, value NaN). */
    @JvmField val UNSPECIFIED: Long = java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xFFFFFFFFL
    @JvmStatic @JvmName("sp") fun sp(value: Int): TextUnit = value.sp
    @JvmStatic @JvmName("sp") fun sp(value: Float): TextUnit = value.sp
    @JvmStatic @JvmName("L") fun L(value: Int): TextUnit = value.sp
}
