/*
 * Rectangle helpers for regions found in bitmaps, using PixelBox with left, top, right and bottom
 * edges in pixels. removeOverlapping thins a CardRegion list, and replaceCardsInRegions splices
 * the survivors into a RecognizedCard list whose bounds are fractions of the image size.
 * decodeMergedRects and toExpandedBoundsArray convert between flat int arrays of four edges per
 * box and box lists, clamping edges to the image. area, intersectionArea, union and totalArea
 * supply the arithmetic, computing areas as long so width times height cannot overflow int.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import com.velvitix.pokerrecorder.service.PokerImageProcessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class CardRegionUtils {
    /**
     * Regions are visited in the order set by RegionComparator(2), so an earlier region wins a
     * conflict. Boxes without positive width and height are dropped, and a box is kept only if its
     * overlap with each kept box is at most half the smaller area. Example: areas 100 and 60
     * overlapping by 31 give 31 > 30, so the later box is skipped; an overlap of 30 keeps both.
     */
    public static final ArrayList removeOverlapping(ArrayList arrayList) {
        ArrayList kept = new ArrayList();
        // Skip regions that overlap an already kept region by more than half of the smaller area
        outer:
        for (CardRegion cardRegion : (List<CardRegion>) CollectionsKt.sortedWith(arrayList, new RegionComparator(2))) {
            if (cardRegion.bounds.getWidth() > 0) {
                PixelBox pixelBox = cardRegion.bounds;
                if (pixelBox.getHeight() <= 0) {
                    continue;
                }
                if (!kept.isEmpty()) {
                    int size = kept.size();
                    for (int i = 0; i < size; i++) {
                        CardRegion other = (CardRegion) kept.get(i);
                        if (intersectionArea(pixelBox, other.bounds) > Math.min(area(pixelBox), area(other.bounds)) * 0.5d) {
                            continue outer;
                        }
                    }
                }
                kept.add(cardRegion);
            }
        }
        return kept;
    }

    /**
     * Box k fills indices 4k to 4k+3 as left, top, right, bottom, the layout decodeMergedRects
     * reads back; an empty list gives an empty array.
     */
    public static final int[] flattenBounds(List list) {
        int[] iArr = new int[list.size() * 4];
        int i = 0;
        for (Object obj : list) {
            int next = i + 1;
            // The counter can only go negative after int overflow, which is reported as an index
            // overflow.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            PixelBox pixelBox = (PixelBox) obj;
            int offset = i * 4;
            iArr[offset] = pixelBox.left;
            iArr[offset + 1] = pixelBox.top;
            iArr[offset + 2] = pixelBox.right;
            iArr[offset + 3] = pixelBox.bottom;
            i = next;
        }
        return iArr;
    }

    /**
     * Widening to long before the multiply keeps large boxes from overflowing int.
     */
    public static final long area(PixelBox pixelBox) {
        return (long) pixelBox.getWidth() * pixelBox.getHeight();
    }

    /**
     * A card is dropped when the center of its fractional bounds, scaled by width and height, lies
     * in any region with half-open edges. Example: width 1000 and center x 0.25 give 250, inside a
     * region from 200 to 300. Each region then becomes a card with the given label and index, its
     * own confidence, and bounds converted back to fractions as left, top, width, height.
     * Surviving cards come first, region cards after. With no regions the input list itself is
     * returned.
     */
    public static final List<PokerImageProcessor.RecognizedCard> replaceCardsInRegions(List list, List regions, String label, int index, int width, int height) {
        if (regions.isEmpty()) {
            return list;
        }
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        // Keep only cards whose center lies outside every region
        outer:
        for (Object obj : iterable) {
            PokerImageProcessor.RecognizedCard recognizedCard = (PokerImageProcessor.RecognizedCard) obj;
            float centerX = recognizedCard.getBounds().getCenterX() * width;
            float centerY = recognizedCard.getBounds().getCenterY() * height;
            Iterable regionIterable = (Iterable) regions;
            // This emptiness test only skips creating an iterator; an empty collection would pass
            // the loop anyway.
            if (!(regionIterable instanceof Collection) || !((Collection) regionIterable).isEmpty()) {
                Iterator it = regionIterable.iterator();
                while (it.hasNext()) {
                    PixelBox pixelBox = ((CardRegion) it.next()).bounds;
                    if (centerX >= pixelBox.left && centerX < pixelBox.right && centerY >= pixelBox.top && centerY < pixelBox.bottom) {
                        continue outer;
                    }
                }
            }
            arrayList.add(obj);
        }
        Iterable regionIterable = (Iterable) regions;
        ArrayList regionCards = new ArrayList(CollectionsKt.collectionSizeOrDefault(regionIterable, 10));
        Iterator it = regionIterable.iterator();
        while (it.hasNext()) {
            CardRegion cardRegion = (CardRegion) it.next();
            float widthF = width;
            float heightF = height;
            PixelBox pixelBox = cardRegion.bounds;
            // Example: left 200 and width 100 in an image 1000 wide become x 0.2 and width 0.1.
            regionCards.add(new PokerImageProcessor.RecognizedCard(label, cardRegion.confidence, new PokerImageProcessor.Bounds(pixelBox.left / widthF, pixelBox.top / heightF, pixelBox.getWidth() / widthF, pixelBox.getHeight() / heightF), index));
        }
        return CollectionsKt.plus(arrayList, regionCards);
    }

    /**
     * Negative spans are clamped to zero, so disjoint or merely touching boxes give 0. Example: x
     * spans 0 to 10 and 5 to 20 overlap by 5.
     */
    public static final long intersectionArea(PixelBox pixelBox, PixelBox pixelBox2) {
        int overlapWidth = Math.min(pixelBox.right, pixelBox2.right) - Math.max(pixelBox.left, pixelBox2.left);
        int overlapHeight = 0;
        if (overlapWidth < 0) {
            overlapWidth = 0;
        }
        int heightDiff = Math.min(pixelBox.bottom, pixelBox2.bottom) - Math.max(pixelBox.top, pixelBox2.top);
        if (heightDiff >= 0) {
            overlapHeight = heightDiff;
        }
        return (long) overlapWidth * overlapHeight;
    }

    /**
     * A null array means one box covering the whole image. Otherwise groups of four are read, each
     * edge is clamped into the image, boxes without positive size are dropped, and one to three
     * trailing values are ignored.
     */
    public static final List decodeMergedRects(int width, int height, int[] coords) {
        if (coords == null) {
            return CollectionsKt.listOf(new PixelBox(0, 0, width, height));
        }
        ArrayList boxes = new ArrayList();
        int i = 0;
        while (i + 3 < coords.length) {
            PixelBox pixelBox = new PixelBox(RangesKt.coerceIn(coords[i], 0, width), RangesKt.coerceIn(coords[i + 1], 0, height), RangesKt.coerceIn(coords[i + 2], 0, width), RangesKt.coerceIn(coords[i + 3], 0, height));
            if (pixelBox.getWidth() > 0 && pixelBox.getHeight() > 0) {
                boxes.add(pixelBox);
            }
            i += 4;
        }
        // Merge boxes whose union is exactly covered by them, until nothing changes
        boolean changed = true;
        // A pass repeats while any merge happened, because a grown box may now fit one already
        // placed earlier in the list. Each merge lowers the box count, so the loop ends.
        while (changed) {
            ArrayList merged = new ArrayList();
            Iterator it = boxes.iterator();
            changed = false;
            while (it.hasNext()) {
                PixelBox box = (PixelBox) it.next();
                int size = merged.size();
                int found = -1;
                for (int j = 0; j < size; j++) {
                    PixelBox other = (PixelBox) merged.get(j);
                    // Merging requires the two boxes to fill their bounding box exactly. Example:
                    // (0,0,10,10) and (10,0,20,10) give 200 = 100 + 100 − 0 and merge, and so does
                    // a box lying inside another. (0,0,10,10) and (5,5,15,15) give 225 against 175
                    // and stay apart.
                    if (area(union(other, box)) == (area(box) + area(other)) - intersectionArea(other, box)) {
                        found = j;
                        break;
                    }
                }
                if (found < 0) {
                    merged.add(box);
                } else {
                    PixelBox other = (PixelBox) merged.get(found);
                    merged.set(found, union(other, box));
                    changed = true;
                }
            }
            boxes = merged;
        }
        return boxes;
    }

    /**
     * Output uses the same four-ints-per-box layout as flattenBounds, after dropping boxes without
     * positive width and height.
     */
    public static final int[] toExpandedBoundsArray(ArrayList arrayList, int width, int height, int padding) {
        ArrayList nonEmpty = new ArrayList();
        for (Object obj : arrayList) {
            PixelBox pixelBox = (PixelBox) obj;
            if (pixelBox.getWidth() > 0 && pixelBox.getHeight() > 0) {
                nonEmpty.add(obj);
            }
        }
        ArrayList values = new ArrayList();
        Iterator it = nonEmpty.iterator();
        while (it.hasNext()) {
            PixelBox pixelBox = (PixelBox) it.next();
            // Every edge is padded by the same amount and stays inside the image. Example:
            // padding 4, left 5 gives 1; right 98 in width 100 gives 100.
            CollectionsKt.addAll(values, (Iterable) CollectionsKt.listOf(new Integer[]{Integer.valueOf(Math.max(RangesKt.coerceIn(pixelBox.left, 0, width) - padding, 0)), Integer.valueOf(Math.max(RangesKt.coerceIn(pixelBox.top, 0, height) - padding, 0)), Integer.valueOf(Math.min(RangesKt.coerceIn(pixelBox.right, 0, width) + padding, width)), Integer.valueOf(Math.min(RangesKt.coerceIn(pixelBox.bottom, 0, height) + padding, height))}));
        }
        return CollectionsKt.toIntArray(values);
    }

    /**
     * True only for ARGB_8888 bitmaps whose color space equals the named sRGB space.
     */
    public static final boolean isArgb8888Srgb(Bitmap bitmap) {
        return bitmap.getConfig() == Bitmap.Config.ARGB_8888 && Intrinsics.areEqual(bitmap.getColorSpace(), ColorSpace.get(ColorSpace.Named.SRGB));
    }

    /**
     * Overlapping boxes are counted once per box, not once per covered pixel.
     */
    public static final long totalArea(List list) {
        Iterator it = list.iterator();
        long total = 0;
        while (it.hasNext()) {
            PixelBox pixelBox = (PixelBox) it.next();
            total += (long) pixelBox.getWidth() * pixelBox.getHeight();
        }
        return total;
    }

    /**
     * Returns the smallest box enclosing both, which can cover pixels that neither box covers.
     */
    public static final PixelBox union(PixelBox pixelBox, PixelBox pixelBox2) {
        return new PixelBox(Math.min(pixelBox.left, pixelBox2.left), Math.min(pixelBox.top, pixelBox2.top), Math.max(pixelBox.right, pixelBox2.right), Math.max(pixelBox.bottom, pixelBox2.bottom));
    }
}
