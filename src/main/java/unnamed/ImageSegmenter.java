/*
 * Finds small marks, either round bright blobs or template-shaped patterns, inside mask rectangles
 * of an image, and returns their boxes with timing and count statistics. detect samples the image
 * on a staggered grid with at most 378 samples along the longer side. It classifies each sample
 * with two colour tests and groups the samples that pass the first test into 8-connected
 * components. Large components with candidate colour near their top edge go to findCircles,
 * falling back to matchTemplates when no circle is found. Small components become clusters; the
 * strongest 32 are template-matched later, with every box found so far excluded. One
 * BadgeSearchStats object is passed to every matchTemplates call and accumulates their counters.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ImageSegmenter {
    // Luminance thresholds tried when looking for round blobs
    public static final List SIZES = CollectionsKt.listOf(new Integer[]{140, 160, 180});

    /**
     * Returns boxes found inside the merged mask rectangles, plus scan statistics. set holds image
     * positions encoded as y*width+x, and any component that touches one of them is skipped. The
     * per-sample arrays, the component fill and the cluster windows all index samples as
     * row*sampleSizeX + col, so index / sampleSizeX is the grid row and index % sampleSizeX the
     * column.
     */
    public static SegmentResult detect(int width, int height, PixelSource pixelSource, int[] maskRects, Set set) {
        // Only samples that fall inside one of these rectangles are classified; the same list is
        // used again to filter late matches and for the reported counts.
        List list = CardRegionUtils.decodeMergedRects(width, height, maskRects);
        EmptyList emptyList = EmptyList.INSTANCE;
        // With no rectangle, no pixel is read and the result is empty with zeroed timings and
        // counts.
        if (list.isEmpty()) {
            return new SegmentResult(emptyList, new SpecialCardScanStats(0L, 0L, 0L, 0, 0L, 0, 0, 0, 0L, 0, null, null, null, 16382));
        }
        long detectStart = System.nanoTime();
        // The longer side gets min(378, its length) samples and the shorter side a proportional
        // count of at least 1. For 1080x1920: sampleSize is 378 and scale is 378*1080/1920 =
        // 212.625, which rounds to 213, so the grid is 213 columns by 378 rows.
        int sampleSize = Math.min(378, Math.max(width, height));
        double scale = sampleSize * ((double) Math.min(width, height)) / Math.max(width, height);
        int sampleSizeW = Math.max(1, MathKt.roundToInt(scale));
        // Orientation decides which axis gets sampleSize. For a square image, scale equals
        // sampleSize, so both axes get the same count.
        int sampleSizeX = width >= height ? sampleSize : sampleSizeW;
        int sampleSizeY = width < height ? sampleSize : sampleSizeW;
        // Image pixels per sample step on each axis, about 5.07 and 5.08 in the 1080x1920 example;
        // these steps convert grid distances to pixel distances below.
        double xScale = ((double) width) / sampleSizeX;
        double yScale = ((double) height) / sampleSizeY;
        int total = sampleSizeX * sampleSizeY;
        int[] mapX = new int[total];
        int[] mapY = new int[total];
        // Sampling grid; odd rows are shifted by half a cell
        for (int row = 0; row < sampleSizeY; row++) {
            for (int col = 0; col < sampleSizeX; col++) {
                int index = (row * sampleSizeX) + col;
                // Each sample sits at the center of its cell, mapped back with the -0.5 offset,
                // and odd rows move right by half a step. Clamping keeps the shifted last column
                // inside the image. With xScale 5.07, row 0 col 0 maps to x 2 and row 1 col 0 to x
                // 5.
                mapX[index] = RangesKt.coerceIn(MathKt.roundToInt((((col + 0.5) * xScale) - 0.5) + ((row % 2) * xScale / 2.0)), 0, width - 1);
                mapY[index] = RangesKt.coerceIn(MathKt.roundToInt(((row + 0.5) * yScale) - 0.5), 0, height - 1);
            }
        }
        // Samples outside every mask rectangle keep false in both arrays, so they never join a
        // component and never count as candidate colour.
        boolean[] inMask = new boolean[total];
        boolean[] highContrast = new boolean[total];
        ArrayList candidateClusters = new ArrayList();
        for (int p = 0; p < total; p++) {
            // Only the first rectangle that contains the sample is used; the break avoids
            // classifying the same pixel again where rectangles overlap.
            for (PixelBox box : (Iterable<PixelBox>) list) {
                int x = mapX[p];
                if (box.left <= x && x < box.right) {
                    int y = mapY[p];
                    if (box.top <= y && y < box.bottom) {
                        int color = pixelSource.pixelAt(x, y);
                        // inMask, from the first colour test, seeds the components; highContrast,
                        // from the candidate-colour test, is the supporting evidence counted near
                        // components later.
                        inMask[p] = inColorRange(color, 231, 255, 212, 255, 118, 200, 141, -24, 43, 39, 137, 42, 102);
                        highContrast[p] = isCandidateColor(color);
                        break;
                    }
                }
            }
        }
        // Sampling and classification time, truncated to whole milliseconds.
        long detectMs = (System.nanoTime() - detectStart) / 1000000;
        long refineStart = System.nanoTime();
        // This single object is passed to every matchTemplates call below. The bests start at -1
        // so that any evaluated score replaces them.
        BadgeSearchStats refine = new BadgeSearchStats();
        refine.windows = 0L;
        refine.redPassed = 0L;
        refine.contrastPassed = 0L;
        refine.nccEvaluated = 0L;
        refine.bestEvaluatedNcc = -1.0d;
        refine.blockEvaluated = 0L;
        refine.bestBlockNcc = -1.0d;
        refine.rescuedCandidates = 0;
        // visited and stack are allocated once for all components. Each sample is pushed at most
        // once, so total slots are always enough.
        boolean[] visited = new boolean[total];
        int[] stack = new int[total];
        ArrayList refinedBoxes = new ArrayList();
        long refineAttempts = 0L;
        int clusters = 0;
        int componentCount = 0;
        int suppressedCount = 0;
        components:
        for (int start = 0; start < total; start++) {
            if (inMask[start] && !visited[start]) {
                int stackSize = 1;
                stack[0] = start;
                visited[start] = true;
                int head = 0;
                while (head < stackSize) {
                    int index = stack[head];
                    head++;
                    int cx = index % sampleSizeX;
                    int cy = index / sampleSizeX;
                    // Neighbours outside the grid are skipped. Diagonal steps count, so samples
                    // that touch only at corners, including across the half-step row shift, join
                    // one component.
                    for (int dy = -1; dy < 2; dy++) {
                        for (int dx = -1; dx < 2; dx++) {
                            if (dx != 0 || dy != 0) {
                                int nx = cx + dx;
                                int ny = cy + dy;
                                if (nx >= 0 && nx < sampleSizeX && ny >= 0 && ny < sampleSizeY) {
                                    int ni = (ny * sampleSizeX) + nx;
                                    if (inMask[ni] && !visited[ni]) {
                                        visited[ni] = true;
                                        stack[stackSize] = ni;
                                        stackSize++;
                                    }
                                }
                            }
                        }
                    }
                }
                // The component is copied out because the next fill reuses stack.
                int[] component = Arrays.copyOf(stack, stackSize);
                componentCount++;
                // Skip components that touch an excluded image position
                if (!set.isEmpty()) {
                    // Checking each sample's 3x3 grid neighbourhood also catches excluded
                    // positions next to the component. A hit adds to suppressedCount and abandons
                    // the component before any clustering. The lookup boxes the int, so only
                    // Integer elements of set can match.
                    for (int index2 : component) {
                        int cy2 = index2 / sampleSizeX;
                        int cx2 = index2 % sampleSizeX;
                        int rowEnd = Math.min(sampleSizeY - 1, cy2 + 1);
                        for (int ny2 = Math.max(0, cy2 - 1); ny2 <= rowEnd; ny2++) {
                            int colEnd = Math.min(sampleSizeX - 1, cx2 + 1);
                            for (int nx2 = Math.max(0, cx2 - 1); nx2 <= colEnd; nx2++) {
                                int ni2 = (ny2 * sampleSizeX) + nx2;
                                if (set.contains(mapY[ni2] * width + mapX[ni2])) {
                                    suppressedCount++;
                                    continue components;
                                }
                            }
                        }
                    }
                }
                // Components under 30 samples can yield at most one Cluster, to be matched later.
                // Components of 30 or more samples go straight to the circle and template search.
                if (component.length < 30) {
                    Cluster cluster = null;
                    // Components of fewer than 4 samples are dropped without a trace in the
                    // counts.
                    if (component.length >= 4) {
                        // Image-space bounding box of the component's sample positions, found in
                        // four separate passes.
                        int minX = mapX[component[0]];
                        for (int k = 1; k < component.length; k++) {
                            int x = mapX[component[k]];
                            if (minX > x) {
                                minX = x;
                            }
                        }
                        int maxX = mapX[component[0]];
                        for (int k2 = 1; k2 < component.length; k2++) {
                            int x2 = mapX[component[k2]];
                            if (maxX < x2) {
                                maxX = x2;
                            }
                        }
                        int minY = mapY[component[0]];
                        for (int k3 = 1; k3 < component.length; k3++) {
                            int y = mapY[component[k3]];
                            if (minY > y) {
                                minY = y;
                            }
                        }
                        int maxY = mapY[component[0]];
                        for (int k4 = 1; k4 < component.length; k4++) {
                            int y2 = mapY[component[k4]];
                            if (maxY < y2) {
                                maxY = y2;
                            }
                        }
                        int w = maxX - minX;
                        int h = maxY - minY;
                        // Only components spanning at most 128 by 32 pixels qualify. box2 covers
                        // the component's columns, widened by half a sample step, and runs from 32
                        // pixels above the component's top to one sample step below that top. The
                        // search therefore looks above the component rather than at it.
                        if (w <= 128 && h <= 32) {
                            double halfX = xScale / 2;
                            PixelBox box2 = new PixelBox(Math.max(0, (int) Math.floor(minX - halfX)), Math.max(0, minY - 32), Math.min(width, (int) Math.ceil(halfX + maxX + 1)), Math.min(height, minY + (int) Math.ceil(yScale)));
                            // Grid equivalents of 16 pixels sideways and 32 pixels upward, each
                            // plus one cell. With steps of 5.07 and 5.08 these give 5 columns and
                            // 8 rows.
                            int pad = (int) Math.ceil(16 / xScale) + 1;
                            int emptyVertical = (int) Math.ceil(32 / yScale) + 1;
                            int minCol = component[0] % sampleSizeX;
                            for (int k5 = 1; k5 < component.length; k5++) {
                                int col = component[k5] % sampleSizeX;
                                if (minCol > col) {
                                    minCol = col;
                                }
                            }
                            // Grid window to scan: the component's columns widened by pad on each
                            // side, and rows from emptyVertical above its top row to one row below
                            // it, clamped to the grid.
                            int s0 = Math.max(0, minCol - pad);
                            int maxCol = component[0] % sampleSizeX;
                            for (int k6 = 1; k6 < component.length; k6++) {
                                int col2 = component[k6] % sampleSizeX;
                                if (maxCol < col2) {
                                    maxCol = col2;
                                }
                            }
                            int s1 = Math.min(sampleSizeX - 1, maxCol + pad);
                            int minRow = component[0] / sampleSizeX;
                            for (int k7 = 1; k7 < component.length; k7++) {
                                int row = component[k7] / sampleSizeX;
                                if (minRow > row) {
                                    minRow = row;
                                }
                            }
                            int s0y = Math.max(0, minRow - emptyVertical);
                            int s1y = Math.min(sampleSizeY - 1, minRow + 1);
                            // emptyPixels counts candidate-colour samples in the grid window whose
                            // image position also lies in box2. The window only limits the scan;
                            // box2 decides which samples count.
                            int emptyPixels = 0;
                            for (int y3 = s0y; y3 <= s1y; y3++) {
                                for (int x3 = s0; x3 <= s1; x3++) {
                                    int index3 = (y3 * sampleSizeX) + x3;
                                    if (highContrast[index3]) {
                                        int mapX2 = mapX[index3];
                                        if (box2.left <= mapX2 && mapX2 < box2.right) {
                                            int mapY2 = mapY[index3];
                                            if (box2.top <= mapY2 && mapY2 < box2.bottom) {
                                                emptyPixels++;
                                            }
                                        }
                                    }
                                }
                            }
                            // A cluster needs at least one such sample. The count later ranks
                            // clusters against each other.
                            if (emptyPixels > 0) {
                                cluster = new Cluster(box2, emptyPixels);
                            }
                        }
                    }
                    if (cluster != null) {
                        candidateClusters.add(cluster);
                    }
                } else {
                    // The extremes start at the opposite corners, so the first sample already
                    // narrows them.
                    int minX2 = width - 1;
                    int minY2 = height - 1;
                    int maxX2 = 0;
                    int maxY2 = 0;
                    for (int j : component) {
                        minX2 = Math.min(minX2, mapX[j]);
                        maxX2 = Math.max(maxX2, mapX[j]);
                        minY2 = Math.min(minY2, mapY[j]);
                        maxY2 = Math.max(maxY2, mapY[j]);
                    }
                    double halfX2 = xScale / 2;
                    double halfY2 = yScale / 2;
                    // Pixel box of the component, widened by half a sample step on every side and
                    // clamped, so it covers whole cells and not just their centers.
                    int left = Math.max(0, (int) Math.floor(minX2 - halfX2));
                    int top = Math.max(0, (int) Math.floor(minY2 - halfY2));
                    int right = Math.min(width, (int) Math.ceil(halfX2 + maxX2 + 1));
                    PixelBox templateMask = new PixelBox(left, top, right, Math.min(height, (int) Math.ceil(halfY2 + maxY2 + 1)));
                    // Clamping at an image edge can leave an empty box; such components are
                    // skipped.
                    if (templateMask.getWidth() > 0 && templateMask.getHeight() > 0) {
                        // Band around the top edge of the component
                        PixelBox box3 = new PixelBox(left, Math.max(0, top - (int) Math.ceil(templateMask.getHeight() / 4.0)), right, Math.min(height, top + (int) Math.ceil(templateMask.getHeight() / 4.0)));
                        // Counts candidate-colour samples anywhere in the grid that map into box3,
                        // not only samples of this component. The band reaches a quarter of the
                        // box height above and below the top edge: a 40-pixel-tall box gives 10
                        // pixels each way.
                        int templateMask2 = 0;
                        for (int j2 = 0; j2 < total; j2++) {
                            if (highContrast[j2]) {
                                int mapX3 = mapX[j2];
                                if (box3.left <= mapX3 && mapX3 < box3.right) {
                                    int mapY3 = mapY[j2];
                                    if (box3.top <= mapY3 && mapY3 < box3.bottom) {
                                        templateMask2++;
                                    }
                                }
                            }
                        }
                        // With no candidate colour near the top edge, the component adds to no
                        // count. Otherwise it adds one to clusters, and 3 or more samples first
                        // try findCircles, which adds one attempt per luminance cut.
                        if (templateMask2 != 0) {
                            clusters++;
                            List found;
                            if (templateMask2 >= 3) {
                                refineAttempts += (long) SIZES.size();
                                found = findCircles(pixelSource, width, height, new Bounds(templateMask, box3), xScale);
                            } else {
                                found = emptyList;
                            }
                            // Circle hits are used as returned. When none are found, or when fewer
                            // than 3 samples skipped the circle search, template matching runs
                            // over templateMask's columns and box3's rows, with no exclusions and
                            // the strict threshold.
                            if (!found.isEmpty()) {
                                CollectionsKt.addAll(refinedBoxes, (Iterable) found);
                            } else {
                                Pair pair = matchTemplates(pixelSource, width, height, templateMask, box3, refine, emptyList, false);
                                List matched = (List) pair.getFirst();
                                long refineCount = ((Number) pair.getSecond()).longValue();
                                CollectionsKt.addAll(refinedBoxes, (Iterable) matched);
                                refineAttempts += refineCount;
                            }
                        }
                    }
                }
            }
        }
        // Clusters are ranked as the wrapped comparators define, and at most 32 of them are
        // matched; each matched cluster adds one more to clusters.
        SelectorComparator keyComparator = new SelectorComparator(19);
        WrappedComparator byKey = new WrappedComparator(3, keyComparator);
        for (Cluster cluster : (List<Cluster>) CollectionsKt.take((Iterable) CollectionsKt.sortedWith(candidateClusters, new WrappedComparator(4, byKey)), 32)) {
            clusters++;
            PixelBox clusterBox = cluster.box;
            // refinedBoxes serves as the exclusion list and grows on each pass, so later clusters
            // skip window centers inside any earlier result. isCentralOnly true allows the lower
            // first threshold and the block-score rescue.
            Pair pair = matchTemplates(pixelSource, width, height, clusterBox, clusterBox, refine, refinedBoxes, true);
            List matched = (List) pair.getFirst();
            long refineCount = ((Number) pair.getSecond()).longValue();
            ArrayList inMaskBoxes = new ArrayList();
            // Keep only matches whose center lies inside one of the mask rectangles
            for (Object obj : (Iterable) matched) {
                PixelBox box4 = (PixelBox) obj;
                // The vertical center is top plus half the width, so a box whose bottom has been
                // moved keeps the center of a square of its width at the same top. Matches outside
                // every mask rectangle are discarded.
                double centerX = (box4.left + box4.right) / 2.0;
                double centerY = box4.getWidth() / 2.0 + box4.top;
                for (PixelBox mask : (Iterable<PixelBox>) list) {
                    if (centerX >= mask.left && centerX < mask.right && centerY >= mask.top && centerY < mask.bottom) {
                        inMaskBoxes.add(obj);
                        break;
                    }
                }
            }
            CollectionsKt.addAll(refinedBoxes, inMaskBoxes);
            refineAttempts += refineCount;
        }
        // Drop boxes whose center lies inside an earlier box
        ArrayList result = new ArrayList();
        int idx = 0;
        // Each box is tested against every earlier box in refinedBoxes, including boxes already
        // dropped, with inclusive edges. The first box is always kept, and the work grows with the
        // square of the box count.
        for (Object obj2 : refinedBoxes) {
            int nextIdx = idx + 1;
            // Index overflow guard in the Kotlin collection style; idx only turns negative after
            // more than Integer.MAX_VALUE elements.
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            PixelBox box5 = (PixelBox) obj2;
            double cx2 = (box5.left + box5.right) / 2.0d;
            double cy3 = (box5.top + box5.bottom) / 2.0d;
            Iterable earlier = (Iterable) CollectionsKt.take(refinedBoxes, idx);
            Iterator earlierIterator = earlier.iterator();
            boolean contained = false;
            while (true) {
                if (!earlierIterator.hasNext()) {
                    break;
                }
                PixelBox box6 = (PixelBox) earlierIterator.next();
                if (cx2 <= box6.right && box6.left <= cx2 && cy3 <= box6.bottom && box6.top <= cy3) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                result.add(obj2);
            }
            idx = nextIdx;
        }
        long refinedMs = (System.nanoTime() - refineStart) / 1000000;
        // maskWidth holds the number of merged rectangles, and maskArea their total area as
        // CardRegionUtils computes it.
        int maskWidth = list.size();
        long maskArea = CardRegionUtils.totalArea(list);
        int resultSize = result.size();
        // Template statistics are reported only when at least one window position was actually
        // evaluated.
        BadgeSearchStats refineStats = refine.windows > 0L ? refine : null;
        SpecialCardScanStats stats = new SpecialCardScanStats(0L, detectMs, refinedMs, maskWidth, maskArea, componentCount, suppressedCount, clusters, refineAttempts, resultSize, null, refineStats, null, 10242);
        return new SegmentResult(result, stats);
    }

    /**
     * Rounded weighted sum of the RGB channels using the Rec. 601 luma weights per thousand, with
     * +500 rounding to nearest. Alpha is ignored. White gives 255, and 0xFF0000 gives
     * (76245+500)/1000 = 76.
     */
    public static int luminance(int color) {
        int r = (color >> 16) & 255;
        int g = (color >> 8) & 255;
        int b = color & 255;
        return ((r * 299) + (g * 587) + (b * 114) + 500) / 1000;
    }

    /**
     * Slides each template from FeatureTemplates over window positions whose centers lie within
     * candidate's columns and rowBounds's rows, skipping centers inside boxes of list. Returns the
     * accepted boxes paired with the number of positions tried. Each position passes a
     * colour-count gate, a contrast gate and a correlation estimate before the full score is
     * computed. counters is updated in place.
     */
    public static Pair matchTemplates(PixelSource pixelSource, int width, int height, PixelBox candidate, PixelBox rowBounds, BadgeSearchStats counters, List list, boolean isCentralOnly) {
        int x1 = candidate.left;
        int y1 = rowBounds.top;
        int x2 = candidate.right;
        int y2 = rowBounds.bottom;
        // Pixels are read with a 16-pixel margin, clamped to the image, so templates centered near
        // the edges of the search rectangle can still fit inside the read area.
        PixelBox windowArea = new PixelBox(Math.max(0, x1 - 16), Math.max(0, y1 - 16), Math.min(width, x2 + 16), Math.min(height, y2 + 16));

        // Indexed below as row-major, with windowArea's width as the row length.
        int[] pixelBuffer = pixelSource.readPixels(windowArea);

        double[] windowPixels = new double[pixelBuffer.length];
        ArrayList filteredExclusions = new ArrayList();
        for (Object item : (Iterable) list) {
            PixelBox exclusion = (PixelBox) item;
            // Only exclusions that overlap the unpadded search rectangle can contain a window
            // center, so all others are dropped once up front.
            if (exclusion.left < x2 && exclusion.right > x1 && exclusion.top < y2 && exclusion.bottom > y1) {
                filteredExclusions.add(item);
            }
        }

        // Integral images of luminance, squared luminance and candidate-colour count
        int stride = windowArea.getWidth() + 1;
        int integralSize = (windowArea.getHeight() + 1) * stride;
        long[] integralBufferL = new long[integralSize];
        long[] integralBufferQ = new long[integralSize];
        int[] integralBuffer = new int[integralSize];
        int windowRows = windowArea.getHeight();
        for (int yy = 0; yy < windowRows; yy++) {
            int windowCols = windowArea.getWidth();
            long windowRowSumQ = 0L;
            long windowRowSumL = 0L;
            int windowRowSum = 0;
            for (int xx = 0; xx < windowCols; xx++) {
                int rgb = pixelBuffer[(windowArea.getWidth() * yy) + xx];
                int luma = luminance(rgb);
                windowPixels[(windowArea.getWidth() * yy) + xx] = luma;
                // Squares are kept in long because 255 squared is 65025, and sums over many pixels
                // would overflow int.
                long lumaL = luma;
                windowRowSumL += lumaL;
                windowRowSumQ = lumaL * lumaL + windowRowSumQ;
                if (isCandidateColor(rgb)) {
                    windowRowSum++;
                }
                // Each table has a zero first row and column, since stride is width+1. Cell (y+1,
                // x+1) holds the running row sum plus the cell above, so any rectangle's sum is br
                // - tr - bl + tl with no edge cases.
                int ip = ((yy + 1) * stride) + xx + 1;
                int up = ip - stride;
                integralBufferL[ip] = integralBufferL[up] + windowRowSumL;
                integralBufferQ[ip] = integralBufferQ[up] + windowRowSumQ;
                integralBuffer[ip] = integralBuffer[up] + windowRowSum;
            }
        }

        // bestRawCandidate keeps the best block score across all templates for this call.
        long totalPixels = 0L;
        ArrayList matchCandidates = new ArrayList();
        ArrayList templates = FeatureTemplates.templates;
        int templateCount = templates.size();
        Match bestRawCandidate = null;
        for (int ti = 0; ti < templateCount; ti++) {
            ScaledWeights template = (ScaledWeights) templates.get(ti);
            int templateSize = template.size;
            double templatePixelCount = templateSize * templateSize;
            // The colour gate requires about 4% of the template's pixels to be candidate colour,
            // and never fewer than 4.
            int minCandidatePixels = Math.max(4, (int) Math.ceil(0.04d * templatePixelCount));
            double halfTemplate = templateSize / 2.0d;
            int areaLeft = windowArea.left;
            // xStart and xEnd bound the window's left edge so its center runs from x1 to just
            // below x2 and the window stays inside the read area. Example: size 20, x1 100, x2
            // 140, areaLeft 84 gives xStart = ceil(100-84-10) = 6 (center 100) and xEnd =
            // ceil(140-84-10)-1 = 45 (center 139). Rows work the same way.
            int xStart = Math.max(0, (int) Math.ceil(x1 - areaLeft - halfTemplate));
            int xEnd = Math.min(windowArea.getWidth() - templateSize, ((int) Math.ceil(x2 - areaLeft - halfTemplate)) - 1);
            int areaTop = windowArea.top;
            int yStart = Math.max(0, (int) Math.ceil(y1 - areaTop - halfTemplate));
            int yEnd = Math.min(windowArea.getHeight() - templateSize, ((int) Math.ceil(y2 - areaTop - halfTemplate)) - 1);
            for (int windowY = yStart; windowY <= yEnd; windowY++) {
                positions:
                for (int windowX = xStart; windowX <= xEnd; windowX++) {
                    int xInt11 = areaLeft + windowX;
                    int yInt11 = areaTop + windowY;
                    double centerX = xInt11 + halfTemplate;
                    double centerY = yInt11 + halfTemplate;
                    // Positions whose center lies in an exclusion are skipped before they are
                    // counted.
                    for (Object item : filteredExclusions) {
                        PixelBox box = (PixelBox) item;
                        if (centerX >= box.left && centerX < box.right && centerY >= box.top && centerY < box.bottom) {
                            continue positions;
                        }
                    }
                    // totalPixels counts window positions tried, not pixels. It becomes the second
                    // value returned and is added to counters.windows.
                    totalPixels += 1L;
                    int tl = (windowY * stride) + windowX;
                    int tr = tl + templateSize;
                    int bl = ((windowY + templateSize) * stride) + windowX;
                    int br = bl + templateSize;
                    // Colour gate: too few candidate-colour pixels under the window.
                    if (integralBuffer[br] - integralBuffer[tr] - integralBuffer[bl] + integralBuffer[tl] < minCandidatePixels) {
                        continue;
                    }
                    counters.redPassed += 1L;
                    long sumL = integralBufferL[br] - integralBufferL[tr] - integralBufferL[bl] + integralBufferL[tl];
                    long sumQ = integralBufferQ[br] - integralBufferQ[tr] - integralBufferQ[bl] + integralBufferQ[tl];
                    double sumLum = sumL;
                    // variance is the sum of squared deviations from the window mean, that is, the
                    // pixel count times the variance. Requiring 400 times the count means a
                    // standard deviation of at least 20 luminance levels.
                    double variance = sumQ - sumLum * sumLum / templatePixelCount;
                    if (variance < 400.0d * templatePixelCount) {
                        continue;
                    }
                    counters.contrastPassed += 1L;
                    double[] weights = template.weights;
                    int prefixRows = template.prefixRows;
                    // Exact weighted sum over the first prefixRows rows only; the rest is
                    // estimated before it is read.
                    double numerator = 0.0d;
                    for (int row = 0; row < prefixRows; row++) {
                        int rowIndex = (windowArea.getWidth() * (windowY + row)) + windowX;
                        int weightIndex = row * templateSize;
                        for (int col = 0; col < templateSize; col++) {
                            numerator += windowPixels[rowIndex + col] * weights[weightIndex + col];
                        }
                    }
                    double variance2 = Math.sqrt(variance);
                    int bottomLeftIndex = ((windowY + prefixRows) * stride) + windowX;
                    int bottomRightIndex = bottomLeftIndex + templateSize;
                    long topSumL = integralBufferL[bottomRightIndex] - integralBufferL[tr] - integralBufferL[bottomLeftIndex];
                    long cornerL = integralBufferL[tl];
                    long topSumQ = integralBufferQ[bottomRightIndex] - integralBufferQ[tr] - integralBufferQ[bottomLeftIndex];
                    long cornerQ = integralBufferQ[tl];
                    double localMean = sumLum / templatePixelCount;
                    // Variance of the rows not yet correlated, used for an upper bound on the score
                    double meanRegion = 1e-12d * variance + Math.max(0.0d, variance - (prefixRows * templateSize * localMean * localMean + (topSumQ + cornerQ - 2 * localMean * (topSumL + cornerL))));
                    double normalizedCorrelation2 = numerator - template.prefixWeightSum * localMean;
                    // The estimate adds the prefix sum with its mean part removed, remainingNorm
                    // times the root of the remaining energy, and totalWeightSum times the mean.
                    // When it stays below threshold times the root of variance, with 1e-9 slack,
                    // the remaining rows are never read.
                    double variance3 = Math.sqrt(meanRegion) * template.remainingNorm + normalizedCorrelation2;
                    double scoreWithTotal = template.totalWeightSum * localMean + variance3;
                    // The looser 0.74 applies only in central-only mode and only until a first
                    // match at 0.8 or above has been recorded in this call; every later position
                    // uses 0.8.
                    double threshold = (isCentralOnly && matchCandidates.isEmpty()) ? 0.74d : 0.8d;
                    if (1e-09d * variance2 + scoreWithTotal < threshold * variance2) {
                        continue;
                    }
                    // Only positions that pass the estimate get here, and they finish the weighted
                    // sum row by row.
                    for (int row4 = prefixRows; row4 < templateSize; row4++) {
                        int rowIndex2 = (windowArea.getWidth() * (windowY + row4)) + windowX;
                        int weightIndex2 = row4 * templateSize;
                        for (int col2 = 0; col2 < templateSize; col2++) {
                            numerator += windowPixels[rowIndex2 + col2] * weights[weightIndex2 + col2];
                        }
                    }
                    // Final score: the full weighted sum divided by the root of variance. At 0.8
                    // or above, the square window becomes a candidate.
                    double normalizedCorrelation = numerator / variance2;
                    counters.nccEvaluated += 1L;
                    counters.bestEvaluatedNcc = Math.max(counters.bestEvaluatedNcc, normalizedCorrelation);
                    if (normalizedCorrelation >= 0.8d) {
                        matchCandidates.add(new Match(normalizedCorrelation, new PixelBox(xInt11, yInt11, xInt11 + templateSize, yInt11 + templateSize)));
                    } else if (normalizedCorrelation >= threshold && threshold < 0.8d) {
                        // Coarse 8x8 block correlation as a fallback score
                        int[] blockEdges = template.blockEdges;
                        double[] blockWeights = template.blockWeights;
                        double regionSum = 0.0d;
                        double regionSumSq = 0.0d;
                        double regionDot = 0.0d;
                        for (int row5 = 0; row5 < 8; row5++) {
                            int edgeTop = blockEdges[row5];
                            int iy0 = ((windowY + edgeTop) * stride) + windowX;
                            int edgeBottom = blockEdges[row5 + 1];
                            int iy1 = ((windowY + edgeBottom) * stride) + windowX;
                            int blockHeight = edgeBottom - edgeTop;
                            for (int col3 = 0; col3 < 8; col3++) {
                                int edgeLeft = blockEdges[col3];
                                int edgeRight = blockEdges[col3 + 1];
                                double blockMean = (double) (integralBufferL[iy1 + edgeRight] - integralBufferL[iy1 + edgeLeft] - integralBufferL[iy0 + edgeRight] + integralBufferL[iy0 + edgeLeft]) / ((edgeRight - edgeLeft) * blockHeight);
                                regionSum += blockMean;
                                regionSumSq += blockMean * blockMean;
                                regionDot += blockMean * blockWeights[(row5 * 8) + col3];
                            }
                        }
                        double varianceRegion = regionSumSq - ((regionSum * regionSum) / 64);
                        double regionNcc = varianceRegion > 0.0d ? regionDot / Math.sqrt(varianceRegion) : 0.0d;
                        counters.blockEvaluated += 1L;
                        counters.bestBlockNcc = Math.max(counters.bestBlockNcc, regionNcc);
                        // Block scores never become candidates directly. Only the best one at 0.88
                        // or above is kept, and it is used only when no position reached 0.8.
                        if (regionNcc >= 0.88d && regionNcc > (bestRawCandidate != null ? bestRawCandidate.score : 0.0d)) {
                            bestRawCandidate = new Match(regionNcc, new PixelBox(xInt11, yInt11, xInt11 + templateSize, yInt11 + templateSize));
                        }
                    }
                }
            }
        }
        counters.windows += totalPixels;
        // The rescued block match is added only when no direct match exists, and it is counted in
        // rescuedCandidates.
        if (matchCandidates.isEmpty() && bestRawCandidate != null) {
            matchCandidates.add(bestRawCandidate);
            counters.rescuedCandidates++;
        }

        // Non-maximum suppression by center distance
        ArrayList keptBoxes = new ArrayList();
        matches:
        for (Match candidate2 : (List<Match>) CollectionsKt.sortedWith(matchCandidates, new SelectorComparator(21))) {
            PixelBox box2 = candidate2.box;
            double centerX2 = (box2.left + box2.right) / 2.0d;
            double centerY2 = (box2.top + box2.bottom) / 2.0d;
            for (Object item3 : keptBoxes) {
                PixelBox kept = (PixelBox) item3;
                double distance = Math.hypot(centerX2 - ((kept.left + kept.right) / 2.0d), centerY2 - ((kept.top + kept.bottom) / 2.0d));
                if (distance < ((kept.getWidth() + box2.getWidth()) * 0.4d)) {
                    continue matches;
                }
            }
            keptBoxes.add(box2);
        }
        // Survivors are ordered by left edge. Each bottom is then pushed down by half the height,
        // rounded up, and clamped to the image: a box from 100 to 120 becomes 100 to 130.
        Iterable sortedKept = (Iterable) CollectionsKt.sortedWith(keptBoxes, new SelectorComparator(20));
        ArrayList finalBoxes = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedKept, 10));
        for (PixelBox box4 : (Iterable<PixelBox>) sortedKept) {
            finalBoxes.add(PixelBox.withBottom(box4, Math.min(height, (box4.getHeight() + 1) / 2 + box4.bottom)));
        }
        Long scannedCount = Long.valueOf(totalPixels);
        return new Pair(finalBoxes, scannedCount);
    }

    /**
     * Tests a packed RGB pixel against inclusive bounds. Each channel must be in its range, the
     * largest minus smallest channel at most maxSpread, and each pairwise difference r-g, r-b, g-b
     * in its range. Alpha bits are ignored, and the checks stop at the first failure.
     */
    public static boolean inColorRange(int pixel, int rMin, int rMax, int gMin, int gMax, int bMin, int bMax, int maxSpread, int rMinusGMin, int rMinusGMax, int rMinusBMin, int rMinusBMax, int gMinusBMin, int gMinusBMax) {
        int r = (pixel >> 16) & 255;
        int g = (pixel >> 8) & 255;
        int b = pixel & 255;
        if (r < rMin || r > rMax || g < gMin || g > gMax || b < bMin || b > bMax) {
            return false;
        }
        if (Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > maxSpread) {
            return false;
        }
        int rg = r - g;
        if (rg < rMinusGMin || rg > rMinusGMax) {
            return false;
        }
        int rb = r - b;
        if (rb < rMinusBMin || rb > rMinusBMax) {
            return false;
        }
        int gb = g - b;
        if (gb < gMinusBMin || gb > gMinusBMax) {
            return false;
        }
        return true;
    }

    /**
     * The same candidate-colour test feeds the grid classification, the count table behind the
     * template colour gate, and the blob pixel counts, so changing its bounds moves all three
     * together.
     */
    public static boolean isCandidateColor(int pixel) {
        return inColorRange(pixel, 147, 231, 20, 97, 0, 71, 219, 72, 183, 92, 215, 12, 79);
    }

    /**
     * Looks for bright, nearly round blobs around the top edge of seedBox by thresholding
     * luminance at each SIZES value. Returns the boxes of the largest blobs found at two or more
     * cuts, left to right, with bottoms extended as in matchTemplates. The result is empty when
     * the read area is under 12 pixels on a side or no blob qualifies.
     */
    public static List findCircles(PixelSource pixelSource, int width, int height, Bounds bounds, double xScale) {
        PixelBox seedBox = bounds.seedBox;
        // The query covers seedBox's columns widened by one sample step, and 0.75 of seedBox's
        // height above and below its top edge, so it is centered on that edge. Example: top 200
        // and height 40 give padY 30 and rows 170 to 230.
        int padX = (int) Math.ceil(xScale);
        int left = Math.max(0, seedBox.left - padX);
        int padY = (int) Math.ceil(seedBox.getHeight() * 0.75d);
        int top = Math.max(0, seedBox.top - padY);
        int right = Math.min(width, seedBox.right + (int) Math.ceil(xScale));
        int bottom = Math.min(height, seedBox.top + (int) Math.ceil(seedBox.getHeight() * 0.75d));
        PixelBox query = new PixelBox(left, top, right, bottom);
        EmptyList emptyList = EmptyList.INSTANCE;
        if (query.getWidth() < 12 || query.getHeight() < 12) {
            return emptyList;
        }

        // pixels is overwritten in place with luminance right after the colour test reads the
        // original value, so all later code sees only luma.
        int[] pixels = pixelSource.readPixels(query);
        boolean[] candidateMask = new boolean[pixels.length];
        for (int p = 0; p < pixels.length; p++) {
            candidateMask[p] = isCandidateColor(pixels[p]);
            pixels[p] = luminance(pixels[p]);
        }
        // mask, visited and stack are shared by every cut. visited is cleared on each pass, while
        // mask is rewritten whole.
        boolean[] mask = new boolean[pixels.length];
        boolean[] visited = new boolean[pixels.length];
        int[] stack = new int[pixels.length];
        ArrayList estimates = new ArrayList();
        // The loop variable holds a luminance cut from SIZES, and that cut is recorded on every
        // blob found with it.
        for (Number number : (Iterable<Number>) SIZES) {
            int templateSize = number.intValue();
            int queryWidth = query.getWidth();
            int queryHeight = query.getHeight();
            Object targetList;
            if (queryWidth >= 12 && queryHeight >= 12) {
                for (int p2 = 0; p2 < mask.length; p2++) {
                    mask[p2] = pixels[p2] >= templateSize;
                }
                Arrays.fill(visited, 0, visited.length, false);
                ArrayList components = new ArrayList();
                targetList = components;
                // The same queue-style 8-connected fill as in detect, now over query pixels, also
                // tracking the bounding box and whether any pixel lies on the query border.
                for (int start = 0; start < mask.length; start++) {
                    if (mask[start] && !visited[start]) {
                        stack[0] = start;
                        visited[start] = true;
                        int maxX = -1;
                        int maxY = -1;
                        boolean touchesEdge = false;
                        int stackSize = 1;
                        int minX = queryWidth;
                        int minY = queryHeight;
                        int head = 0;
                        while (head < stackSize) {
                            int index = stack[head];
                            head++;
                            int cx = index % queryWidth;
                            int cy = index / queryWidth;
                            if (cx == 0 || cy == 0 || cx == queryWidth - 1 || cy == queryHeight - 1) {
                                touchesEdge = true;
                            }
                            minX = Math.min(minX, cx);
                            maxX = Math.max(maxX, cx);
                            minY = Math.min(minY, cy);
                            maxY = Math.max(maxY, cy);
                            for (int dy = -1; dy < 2; dy++) {
                                for (int dx = -1; dx < 2; dx++) {
                                    if (dx != 0 || dy != 0) {
                                        int nx = cx + dx;
                                        int ny = cy + dy;
                                        if (nx >= 0 && nx < queryWidth && ny >= 0 && ny < queryHeight) {
                                            int ni = (ny * queryWidth) + nx;
                                            if (mask[ni] && !visited[ni]) {
                                                visited[ni] = true;
                                                stack[stackSize] = ni;
                                                stackSize++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        int spanX = maxX - minX;
                        int boxWidth = spanX + 1;
                        int spanY = maxY - minY;
                        int boxHeight = spanY + 1;
                        // Blobs touching the border may be cut off, so they are rejected, as are
                        // blobs under 7 pixels on the short side. The upper aspect bound is the
                        // reciprocal of 0.85, so the allowed ratio is the same factor either side
                        // of 1.
                        if (!touchesEdge && Math.min(boxWidth, boxHeight) >= 7) {
                            double boxHeightD = boxHeight;
                            double aspectRatio = boxWidth / boxHeightD;
                            if (aspectRatio >= 0.85d && aspectRatio <= 1.1764705882352942d) {
                                // Fill each row between its leftmost and rightmost pixel
                                int[] rowMinX = new int[boxHeight];
                                // Filling each row between its extreme pixels closes holes and
                                // notches within rows, so the fill ratio and the outline below
                                // describe that filled shape rather than the raw pixels.
                                Arrays.fill(rowMinX, boxWidth);
                                int[] rowMaxX = new int[boxHeight];
                                Arrays.fill(rowMaxX, -1);
                                for (int j = 0; j < stackSize; j++) {
                                    int pixelX = stack[j] % queryWidth - minX;
                                    int pixelY = stack[j] / queryWidth - minY;
                                    rowMinX[pixelY] = Math.min(rowMinX[pixelY], pixelX);
                                    rowMaxX[pixelY] = Math.max(rowMaxX[pixelY], pixelX);
                                }
                                int componentArea = boxWidth * boxHeight;
                                boolean[] filled = new boolean[componentArea];
                                double sumX = 0.0d;
                                double sumY = 0.0d;
                                int filledCount = 0;
                                int highContrastCount = 0;
                                for (int row = 0; row < boxHeight; row++) {
                                    if (rowMaxX[row] >= rowMinX[row]) {
                                        for (int col = rowMinX[row]; col <= rowMaxX[row]; col++) {
                                            filled[(row * boxWidth) + col] = true;
                                            filledCount++;
                                            int px = col + minX;
                                            int py = row + minY;
                                            sumX += (double) px;
                                            sumY += (double) py;
                                            if (candidateMask[(py * queryWidth) + px]) {
                                                highContrastCount++;
                                            }
                                        }
                                    }
                                }
                                // A blob needs at least 40 filled pixels, a fill ratio from 0.6 to
                                // 0.9 of its bounding box (a disc fills about 0.785), and at least
                                // 25 candidate-colour pixels in the filled area.
                                if (filledCount >= 40) {
                                    double filledD = filledCount;
                                    double fillRatio = filledD / componentArea;
                                    if (fillRatio >= 0.6d && fillRatio <= 0.9d && highContrastCount >= 25) {
                                        double centroidX = sumX / filledD;
                                        double centroidY = sumY / filledD;
                                        int queryLeft = query.left;
                                        double absX = centroidX + queryLeft;
                                        int queryTop = query.top;
                                        double absY = centroidY + queryTop;
                                        // The centroid, in image coordinates, must lie within
                                        // seedBox's columns, edges included, and a span of a
                                        // quarter of the box height above and below it must reach
                                        // into searchBox.
                                        if (absX <= seedBox.right && seedBox.left <= absX) {
                                            double halfSpan = 0.25d * boxHeightD;
                                            PixelBox searchBox = bounds.searchBox;
                                            if (!(absY + halfSpan < searchBox.top) && !(absY - halfSpan >= searchBox.bottom)) {
                                                // Roundness: ratio of nearest to farthest outline pixel from the centroid
                                                double minDistance = Double.POSITIVE_INFINITY;
                                                double maxDistance = 0.0d;
                                                for (int index = 0; index < componentArea; index++) {
                                                    if (filled[index]) {
                                                        int x = index % boxWidth;
                                                        int y = index / boxWidth;
                                                        // Outline pixels are filled pixels on the box border
                                                        // or next to an unfilled 4-neighbour. The border
                                                        // tests come first, so the neighbour indexes never
                                                        // leave the array.
                                                        if (x == 0 || y == 0 || x == spanX || y == spanY || !filled[index - 1] || !filled[index + 1] || !filled[index - boxWidth] || !filled[index + boxWidth]) {
                                                            double distance = Math.hypot(x + minX - centroidX, y + minY - centroidY);
                                                            minDistance = Math.min(minDistance, distance);
                                                            maxDistance = Math.max(maxDistance, distance);
                                                        }
                                                    }
                                                }
                                                // A blob is round enough when its nearest outline
                                                // pixel is at least 0.8 times as far from the
                                                // centroid as its farthest one; for a disc of radius
                                                // 10 that allows outline distances from 8 to 10.
                                                if (!(maxDistance <= 0.0d) && !(minDistance / maxDistance < 0.8d)) {
                                                    // Radius of the disc with the same area, used by the
                                                    // distance tests below: 314 filled pixels give about
                                                    // 10.
                                                    double circleRadius = Math.sqrt(filledD / 3.141592653589793d);
                                                    PixelBox blobBox = new PixelBox(queryLeft + minX, queryTop + minY, queryLeft + maxX + 1, queryTop + maxY + 1);
                                                    components.add(new Boundary(absX, absY, filledCount, circleRadius, templateSize, blobBox));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                targetList = emptyList;
            }
            CollectionsKt.addAll(estimates, (Iterable) targetList);
        }
        // Keep blobs found at two or more thresholds, represented by the largest one
        ArrayList deduplicated = new ArrayList();
        int estimateCount = estimates.size();
        // Every estimate, itself included, whose center lies within 0.15 of the smaller radius and
        // whose area ratio is at least 0.8 joins the group. A group drawn from a single cut is
        // discarded. Otherwise its largest member, the first on ties, is added, so the same blob
        // can be added once per group member.
        for (int k = 0; k < estimateCount; k++) {
            Boundary candidate = (Boundary) estimates.get(k);
            ArrayList nearby = new ArrayList();
            for (Object obj : estimates) {
                Boundary blob = (Boundary) obj;
                if (Math.hypot(candidate.centerX - blob.centerX, candidate.centerY - blob.centerY) <= Math.min(candidate.radius, blob.radius) * 0.15d) {
                    int areaA = candidate.area;
                    int areaB = blob.area;
                    if ((double) Math.min(areaA, areaB) / Math.max(areaA, areaB) >= 0.8d) {
                        nearby.add(blob);
                    }
                }
            }
            ArrayList thresholds = new ArrayList(CollectionsKt.collectionSizeOrDefault(nearby, 10));
            for (Object obj : nearby) {
                thresholds.add(Integer.valueOf(((Boundary) obj).threshold));
            }
            Boundary best;
            if (CollectionsKt.toList(CollectionsKt.toSet(thresholds)).size() < 2) {
                best = null;
            } else {
                Iterator nearbyIterator = nearby.iterator();
                if (!nearbyIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                Object bestElement = nearbyIterator.next();
                if (nearbyIterator.hasNext()) {
                    int maxCount = ((Boundary) bestElement).area;
                    do {
                        Object next = nearbyIterator.next();
                        int nextCount = ((Boundary) next).area;
                        if (maxCount < nextCount) {
                            bestElement = next;
                            maxCount = nextCount;
                        }
                    } while (nearbyIterator.hasNext());
                }
                best = (Boundary) bestElement;
            }
            if (best != null) {
                deduplicated.add(best);
            }
        }
        // Largest area comes first, so when two representatives are closer than half their radius
        // sum, the larger one stays. This also collapses the repeated copies from the grouping
        // step.
        Iterable sortedBySize = (Iterable) CollectionsKt.sortedWith(deduplicated, new SelectorComparator(23));
        ArrayList uniqueCurrent = new ArrayList();
        for (Boundary next : (Iterable<Boundary>) sortedBySize) {
            Iterator uniqueIterator = uniqueCurrent.iterator();
            boolean arePlacesEqual = false;
            while (true) {
                if (!uniqueIterator.hasNext()) {
                    break;
                }
                Boundary visitedBoundary = (Boundary) uniqueIterator.next();
                if (Math.hypot(visitedBoundary.centerX - next.centerX, visitedBoundary.centerY - next.centerY) < (visitedBoundary.radius + next.radius) * 0.5d) {
                    arePlacesEqual = true;
                    break;
                }
            }
            if (!arePlacesEqual) {
                uniqueCurrent.add(next);
            }
        }
        // Only blobs within 20% of the largest surviving area are returned. With a largest area of
        // 400, a blob of 330 stays (1 - 0.825 = 0.175) and one of 300 goes (0.25).
        Iterator areaIterator = uniqueCurrent.iterator();
        Integer maxArea;
        if (!areaIterator.hasNext()) {
            maxArea = null;
        } else {
            maxArea = ((Boundary) areaIterator.next()).area;
            while (areaIterator.hasNext()) {
                Integer area = ((Boundary) areaIterator.next()).area;
                if (maxArea.compareTo(area) < 0) {
                    maxArea = area;
                }
            }
        }
        if (maxArea != null) {
            int areaY = maxArea;
            ArrayList LargeArea = new ArrayList();
            for (Object obj : uniqueCurrent) {
                if (1.0d - (double) ((Boundary) obj).area / areaY < 0.2d) {
                    LargeArea.add(obj);
                }
            }
            // Ordered by centroid x; each blob's pixel box then gets its bottom extended by half
            // its height, clamped to the image.
            List sortedLarge = CollectionsKt.sortedWith(LargeArea, new SelectorComparator(22));
            if (!sortedLarge.isEmpty()) {
                Iterable opBound = (Iterable) sortedLarge;
                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(opBound, 10));
                for (Boundary boundary : (Iterable<Boundary>) opBound) {
                    PixelBox object3 = boundary.bounds;
                    list.add(PixelBox.withBottom(object3, Math.min(height, (object3.getHeight() + 1) / 2 + object3.bottom)));
                }
                return list;
            }
        }
        return emptyList;
    }

    /** A small component's search box and the candidate-colour samples counted in it. */
    public static final class Cluster {
        public final PixelBox box;
        public final int count;

        public Cluster(PixelBox box, int count) {
            this.box = box;
            this.count = count;
        }
    }

    /** A large component's box and the band above it that the circle search looks in. */
    public static final class Bounds {
        /**
         * Padded box of the large component; its columns limit blob centroids, and its top edge is
         * where the query is centered.
         */
        public final PixelBox seedBox;
        /**
         * Band around seedBox's top edge; a blob's quarter-height span around its centroid must
         * overlap it.
         */
        public final PixelBox searchBox;

        public Bounds(PixelBox seedBox, PixelBox searchBox) {
            this.seedBox = seedBox;
            this.searchBox = searchBox;
        }
    }

    /** A template position and its correlation score. */
    public static final class Match {
        /**
         * A full correlation score for direct matches, or a block score for a rescued match.
         */
        public final double score;
        public final PixelBox box;

        public Match(double score, PixelBox box) {
            this.score = score;
            this.box = box;
        }
    }

    /**
     * Orders of the search: 19 clusters by candidate count, 20 result boxes left to right, 21
     * matches by descending score, 22 blobs left to right, 23 blobs by descending area.
     */
    public static final class SelectorComparator implements Comparator {
        /**
         * Picks both the order and the element type; using a kind with the wrong element type
         * fails with ClassCastException.
         */
        public final int kind;

        public SelectorComparator(int kind) {
            this.kind = kind;
        }

        @Override
        public int compare(Object a, Object b) {
            switch (kind) {
                case 19:
                    return Integer.compare(((Cluster) a).count, ((Cluster) b).count);
                case 20:
                    return Integer.compare(((PixelBox) a).left, ((PixelBox) b).left);
                case 21:
                    return Double.compare(((Match) b).score, ((Match) a).score);
                case 22:
                    return Double.compare(((Boundary) a).centerX, ((Boundary) b).centerX);
                // Any kind other than 19 to 22, including 23, ends up here.
                default:
                    return Integer.compare(((Boundary) b).area, ((Boundary) a).area);
            }
        }
    }

    /** 3 reverses inner, so clusters with more candidate samples come first; 4 breaks its ties top to bottom. */
    public static final class WrappedComparator implements Comparator {
        public final int kind;
        public final Comparator inner;

        public WrappedComparator(int kind, Comparator inner) {
            this.kind = kind;
            this.inner = inner;
        }

        @Override
        public int compare(Object a, Object b) {
            if (kind == 3) {
                return inner.compare(b, a);
            }
            // Any kind other than 3 takes this path, and its tie-break casts to Cluster.
            int result = inner.compare(a, b);
            return result != 0 ? result : Integer.compare(((Cluster) a).box.top, ((Cluster) b).box.top);
        }
    }
}
