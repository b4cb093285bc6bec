package unnamed

import com.velvitix.pokerrecorder.runtime.preprocess.IntBox

/** Box arithmetic for mapping packed tiles back to the source frame. */
object TileMapper {
    /** The overlap of two boxes, or null when they share no area. */
    fun intersection(box: IntBox, other: IntBox): IntBox? {
        val overlap = IntBox(maxOf(box.left, other.left), maxOf(box.top, other.top), minOf(box.right, other.right), minOf(box.bottom, other.bottom))
        return if (overlap.isEmpty) null else overlap
    }
}
