/*
 * Orders active regions so that those whose box holds the touch point come first. Boxes are
 * half-open: left and top are inclusive, right and bottom exclusive.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import com.velvitix.pokerrecorder.runtime.preprocess.ActiveRegion;
import com.velvitix.pokerrecorder.runtime.preprocess.IntBox;

import java.util.Comparator;

// Compare two regions by "whether touch is inside bbox"
public final class RegionHitComparator implements Comparator {
    public final float touchX;
    public final float touchY;

    public RegionHitComparator(float touchX, float touchY) {
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        IntBox aBox = ((ActiveRegion) obj).getBbox();
        boolean aMiss = !(this.touchX >= aBox.getLeft()
                && this.touchX < aBox.getRight()
                && this.touchY >= aBox.getTop()
                && this.touchY < aBox.getBottom());
        // A hit maps to 0 and a miss to 1, so hits sort first. Two hits or two misses compare
        // equal. Example: touch (10, 5) with box left 10, top 0, bottom 5 is a miss, because y
        // equals bottom.
        Integer a = aMiss ? 1 : 0;
        IntBox bBox = ((ActiveRegion) obj2).getBbox();

        boolean bMiss = !(this.touchX >= bBox.getLeft()
                && this.touchX < bBox.getRight()
                && this.touchY >= bBox.getTop()
                && this.touchY < bBox.getBottom());
        Integer b = bMiss ? 1 : 0;
        return ComparisonsKt.compareValues(a, b);
    }
}
