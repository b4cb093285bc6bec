/*
 * Copies highlighted text to the system clipboard. Each style range becomes an Annotation span
 * whose value is a Base64 string of that range's style fields, written into a parcel. Each field
 * is written as a one-byte tag from 1 to 12, followed by its value. A fresh parcel is used for
 * every range. Without ranges, the plain text is copied with no spans.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64

class AnnotatedClipboardWriter(context: Context) : ClipboardAccess {
    /**
     * Looked up by the literal service name and cast, so construction throws if the lookup yields
     * null or another type.
     */
    val clipboardManager = context.getSystemService("clipboard") as ClipboardManager

    fun copyToClipboard(source: HighlightedText) {
        var charSequence: CharSequence
        // A null styleRanges list counts as empty, so the text is then copied without annotations.
        val list: List<Run> = source.styleRanges ?: emptyList()

        if (list.isNotEmpty()) {
            charSequence = source.text
            val spannableString = SpannableString(charSequence)
            // The encoder starts with one parcel. The loop recycles it and obtains a new one for
            // each range, so every annotation holds only its own range's fields. The last parcel
            // is recycled after the loop.
            val d = SpanEncoder(0);
            d.parcel = Parcel.obtain();

            // each style is serialized as tagged fields into a span annotation
            for (range in list) {
                // Every range's style must be a HighlightStyle, or the cast throws before anything
                // reaches the clipboard.
                val annotatedString = range.style as HighlightStyle
                d.parcel.recycle()
                d.parcel = Parcel.obtain()

                val color = annotatedString.foreground.color()
                val color2 = Color2.TransparentSrgb
                // A field equal to its default (transparent color, unspecified unit or null) is
                // skipped, so an absent tag stands for the default.
                if (!Color2.valuesEqual(color, color2)) {
                    d.writeByte(1.toByte())
                    d.parcel.writeLong(annotatedString.foreground.color())
                }

                val textUnit = TextSizeUnit.Unspecified
                val textUnit2 = annotatedString.fontSize
                if (!TextSizeUnit.valuesEqual(textUnit2, textUnit)) {
                    d.writeByte(2.toByte())
                    d.writeTextUnit(textUnit2)
                }

                val fontWeight = annotatedString.fontWeight
                if (fontWeight != null) {
                    d.writeByte(3.toByte())
                    d.parcel.writeInt(fontWeight.weight)
                }

                val fontStyle = annotatedString.fontStyle
                if (fontStyle != null) {
                    d.writeByte(4.toByte())
                    // Only style value 1 is written as 1; every other value is written as 0.
                    d.writeByte(if (fontStyle.value == 1) 1.toByte() else 0.toByte())
                }

                val fontSynthesis = annotatedString.fontSynthesis
                if (fontSynthesis != null) {
                    d.writeByte(5.toByte())
                    val sv = fontSynthesis.value
                    // Maps the synthesis value to a one-byte code: 0 gives 0, 0xFFFF gives 1, 1
                    // gives 2, 2 gives 3, and any other value also gives 0.
                    val b = when {
                        sv == 0x0 -> 0x0
                        sv == 0xFFFF -> 0x1
                        sv == 0x1 -> 0x2
                        sv == 0x2 -> 0x3
                        else -> 0x0
                    }
                    d.writeByte(b.toByte())
                }

                val fontFamily = annotatedString.fontFamily
                if (fontFamily != null) {
                    d.writeByte(6.toByte())
                    d.parcel.writeString(fontFamily)
                }

                val textUnit3 = annotatedString.letterSpacing
                if (!TextSizeUnit.valuesEqual(textUnit3, textUnit)) {
                    d.writeByte(7.toByte())
                    d.writeTextUnit(textUnit3)
                }

                val baselineShift = annotatedString.baselineShift
                if (baselineShift != null) {
                    d.writeByte(8.toByte())
                    d.writeFloat(baselineShift.multiplier)
                }

                val textGeometricTransform = annotatedString.textGeometricTransform
                if (textGeometricTransform != null) {
                    d.writeByte(9.toByte())
                    d.writeFloat(textGeometricTransform.scaleX)
                    d.writeFloat(textGeometricTransform.skewX)
                }

                val hl = annotatedString.background
                if (!Color2.valuesEqual(hl, color2)) {
                    d.writeByte(10.toByte())
                    d.parcel.writeLong(hl)
                }

                val textDecoration = annotatedString.textDecoration
                if (textDecoration != null) {
                    d.writeByte(11.toByte())
                    d.parcel.writeInt(textDecoration.mask)
                }

                val shadow = annotatedString.shadow
                if (shadow != null) {
                    d.writeByte(12.toByte())
                    d.parcel.writeLong(shadow.color)
                    val j = shadow.offset
                    // The packed offset is split into two floats: the upper 32 bits are written
                    // first, then the lower 32 bits, each reinterpreted as float bits.
                    d.writeFloat(Float.fromBits((j shr 32).toInt()))
                    d.writeFloat(Float.fromBits((j and 0xFFFFFFFFL).toInt()))
                    d.writeFloat(shadow.blurRadius)
                }

                // Flag 0 is the default Base64 encoding of the marshalled parcel bytes.
                val bytes = Base64.encodeToString(
                    d.parcel.marshall(),
                    0
                )

                val annotation = Annotation("androidx.compose.text.SpanStyle", bytes)
                // The span runs from the range's start up to, but not including, its end.
                // Overlapping ranges each get their own annotation.
                spannableString.setSpan(annotation, range.start, range.end, 33)
            }
            d.parcel.recycle()

            charSequence = spannableString
        } else {
            charSequence = source.text
        }

        // Spanned or plain, the text goes into a clip labelled "plain text" that replaces the
        // primary clip.
        val clip = ClipData.newPlainText("plain text", charSequence)
        clipboardManager.setPrimaryClip(clip)
    }
}
