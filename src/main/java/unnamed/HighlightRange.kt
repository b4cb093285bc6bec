package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * A styled range of a text being built (what AnnotatedString.Builder keeps internally): end = Int.MIN_VALUE means
 * "open", closed at the text's length by toSpan. mask bit 8 = no tag.
 */
class HighlightRange(private val item: Any, private val start: Int, private val end: Int, mask: Int) {
    private val tag: String = ""

    fun toSpan(defaultEnd: Int): AnnotatedString.Range<Any> =
        AnnotatedString.Range(item, start, if (end == Int.MIN_VALUE) defaultEnd else end, tag)
}
