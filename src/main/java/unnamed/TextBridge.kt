// Java interop bridge for androidx.compose.material3.TextKt.Text (String and AnnotatedString forms); TextFactory
// adapts the callers' shortened argument lists to it. Color and TextUnit go as their packed longs; the parameters and defaults mirror
// Text's, so the callers' $changed/$default flags fit.
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * Stateless holder of the two text overloads and the conversions they use. Both overloads have the
 * JVM name text, so a Java caller picks one by whether its first argument is a String or an
 * AnnotatedString.
 */
object TextBridge {
    /**
     * Nullable arguments fall back before Text is called: a null modifier becomes the empty
     * Modifier, and a null style becomes the current LocalTextStyle. The color long is used
     * unchanged as a Color's packed bits, so the default 16L reaches Color as those bits. The
     * three TextUnit longs go through textUnitOf, where 0 means unspecified.
     */
    @JvmStatic @JvmName("text") @Composable
    fun textBridge(
            text: String, modifier: Modifier? = Modifier, color: Long = 16L, fontSize: Long = 0L, fontStyle: FontStyle? = null,
            fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: Long = 0L,
            textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: Long = 0L, overflow: Int = 1,
            softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
            onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle? = LocalTextStyle.current
        ) = Text(text, modifier ?: Modifier, Color(color.toULong()), textUnitOf(fontSize), fontStyle, fontWeight, fontFamily,
            textUnitOf(letterSpacing), textDecoration, textAlign, textUnitOf(lineHeight), overflowOf(overflow), softWrap,
            maxLines, minLines, onTextLayout, style ?: LocalTextStyle.current)

    /**
     * Uses the same conversions as the String overload. In addition, a null inlineContent becomes
     * an empty map and a null onTextLayout becomes a callback that does nothing, so this Text form
     * always gets both non-null.
     */
    @JvmStatic @JvmName("text") @Composable
    fun textBridge(
            text: AnnotatedString, modifier: Modifier? = Modifier, color: Long = 16L, fontSize: Long = 0L,
            fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null,
            letterSpacing: Long = 0L, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
            lineHeight: Long = 0L, overflow: Int = 1, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE,
            minLines: Int = 1, inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent>? = null,
            onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle? = LocalTextStyle.current
        ) = Text(text, modifier ?: Modifier, Color(color.toULong()), textUnitOf(fontSize), fontStyle, fontWeight, fontFamily,
            textUnitOf(letterSpacing), textDecoration, textAlign, textUnitOf(lineHeight), overflowOf(overflow), softWrap,
            maxLines, minLines, inlineContent ?: emptyMap(), onTextLayout ?: {}, style ?: LocalTextStyle.current)

        /** TextUnit from its packed long: the low 32 bits hold the value, bits 32..39 the type (1 = sp, 2 = em). */
    @JvmStatic @JvmName("unit") fun textUnitOf(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
            // With type byte 1, the low 32 bits are read as the float's raw bits, not converted.
            // For example, 0x141600000L (14f is 0x41600000) gives 14.sp.
            0x100000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
            // Type byte 2 reads the same bits as em. Any other type byte, including 0, gives
            // Unspecified, so a bare 14 with no type byte is Unspecified, not 14. Bits above 39
            // are masked off and ignored.
            0x200000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
            else -> TextUnit.Unspecified
        }

    /**
     * Maps the callers' int code to a TextOverflow. Code 1, the default in both overloads, and any
     * unlisted code such as 0 or 9 give Clip.
     */
    private fun overflowOf(v: Int) = when (v) {
            2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; 4 -> TextOverflow.StartEllipsis
            5 -> TextOverflow.MiddleEllipsis; else -> TextOverflow.Clip
        }

        /** TextAlign from its int value (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end). */
    @JvmStatic @JvmName("align") fun textAlignOf(value: Int): TextAlign? = TextAlign.values().firstOrNull { it.hashCode() == value } ?: TextAlign.Unspecified
}
