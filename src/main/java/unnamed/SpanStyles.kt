// Java interop bridge for the androidx.compose.ui.text.SpanStyle constructor (Color and TextUnit as their packed
// longs), in the parameter order of the constructor the call sites used; bit i of mask set = parameter i defaulted.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object SpanStyles {
    /**
     * JvmStatic lets Java callers use SpanStyles.of without going through INSTANCE.
     */
    @JvmStatic
    fun of(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: TextGeometricTransform?,
        localeList: LocaleList?, background: Long, textDecoration: TextDecoration?, shadow: Shadow?, mask: Int,
    ): SpanStyle {
        // True when the bit is clear, meaning the caller supplied that argument. For example, mask
        // 5 sets bits 0 and 2, so color becomes Color.Unspecified and fontWeight null, while
        // fontSize (bit 1) is still decoded by unit.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // The colour longs are reread as ULong because Color packs its value unsigned. The untyped
        // fontStyle, fontSynthesis and baselineShift are cast back, so a value of another type
        // throws ClassCastException when its bit is clear.
        return SpanStyle(
            color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(1)) unit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(2)) fontWeight else null,
            fontStyle = if (given(3)) fontStyle as FontStyle? else null,
            fontSynthesis = if (given(4)) fontSynthesis as FontSynthesis? else null,
            fontFamily = if (given(5)) fontFamily else null,
            fontFeatureSettings = if (given(6)) fontFeatureSettings else null,
            letterSpacing = if (given(7)) unit(letterSpacing) else TextUnit.Unspecified,
            baselineShift = if (given(8)) baselineShift as BaselineShift? else null,
            textGeometricTransform = if (given(9)) textGeometricTransform else null,
            localeList = if (given(10)) localeList else null,
            background = if (given(11)) Color(background.toULong()) else Color.Unspecified,
            textDecoration = if (given(12)) textDecoration else null,
            shadow = if (given(13)) shadow else null,
        )
    }

    /** TextUnit from its packed long: the low 32 bits hold the value, bits 32..39 the type (1 = sp, 2 = em). */
    private fun unit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        // The mask keeps only the type byte. For example, packed 0x141800000 has type 1 and low
        // bits 0x41800000, the float 16.0, giving 16 sp.
        0x100000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
        // Type 2 gives em; any other type byte yields TextUnit.Unspecified whatever the low bits
        // hold.
        0x200000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}
