package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** The card regions the shishou classifier searches: each exposed box widened by the margin on every side. */
class CardRegionUtilsTest {
    @Test
    fun aBoxIsWidenedByTheMarginOnEverySide() {
        val boxes = arrayListOf(PixelBox(10, 10, 20, 20))
        assertArrayEquals(intArrayOf(6, 6, 24, 24), CardRegionUtils.toExpandedBoundsArray(boxes, 100, 100, 4))
    }
}
