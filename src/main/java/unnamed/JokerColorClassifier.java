/*
 * Relabels detected "D" and "X" cards by pixel colour. classify maps a normalized box onto the
 * bitmap and samples a grid of at most about 32 by 32 points inside a 15% inset. It builds a luma
 * histogram with summed redness per level, then averages the redness of the darkest fifth of
 * samples; a score above 23 yields "D", otherwise "X". reclassify runs classify on each D/X card.
 * It keeps the detector label on errors or unusable boxes, swaps the label when the colour
 * disagrees, and returns the list in the same order with per-card records and counters.
 */
package unnamed;

import com.velvitix.pokerrecorder.service.PokerImageProcessor;
import kotlin.ranges.RangesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class JokerColorClassifier {
    /**
     * Score boundary between "D" and "X"; reclassify measures each score's distance from it.
     */
    private static final double THRESHOLD = 23.0d;
    /**
     * A score closer than this to THRESHOLD counts as near-threshold; for example, 25.5 is 2.5
     * away and counts.
     */
    private static final double NEAR_MARGIN = 3.0d;

    // Scores how far red rises above green/blue among the darkest fifth of the pixels sampled from the box interior.
    public static BrightnessResult classify(Bitmap bitmap, PokerImageProcessor.Bounds normalizedRect) {
        // Returns null for an empty bitmap, a box narrower or shorter than 4 px, or an empty
        // inset; reclassify records null as an invalid region.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (!(width > 0 && height > 0)) {
            return null;
        }
        float rectX = normalizedRect.getX();
        float widthF = width;
        // Normalized coordinates are scaled to pixels and clamped. For example, x 0.25 on a 400 px
        // bitmap gives left 100.
        int left = RangesKt.coerceIn((int) (rectX * widthF), 0, width - 1);
        float rectY = normalizedRect.getY();
        float heightF = height;
        int top = RangesKt.coerceIn((int) (rectY * heightF), 0, height - 1);
        // Right and bottom are forced at least one pixel past left and top, so the box is never
        // empty or inverted before the size check.
        int right = RangesKt.coerceIn((int) ((normalizedRect.getX() + normalizedRect.getWidth()) * widthF), left + 1, width);
        int bottom = RangesKt.coerceIn((int) ((normalizedRect.getY() + normalizedRect.getHeight()) * heightF), top + 1, height);
        int boxWidth = right - left;
        int boxHeight = bottom - top;
        if (boxWidth < 4 || boxHeight < 4) {
            return null;
        }
        // Trims 15% from each side to skip the card border. For example, a 40 px box gives inset 6
        // and leaves 28 px.
        int insetX = (int) (boxWidth * 0.15f);
        int insetY = (int) (boxHeight * 0.15f);
        int innerLeft = left + insetX;
        int innerRight = right - insetX;
        int innerTop = top + insetY;
        int innerBottom = bottom - insetY;
        if (innerLeft >= innerRight || innerTop >= innerBottom) {
            return null;
        }
        // Integer division caps sampling near 32 points per axis. A 28 px span gives step 0,
        // raised to 1, so every pixel is read. A 100 px span gives step 3, which yields 34
        // samples.
        int stepX = (innerRight - innerLeft) / 32;
        if (stepX < 1) {
            stepX = 1;
        }
        int stepY = (innerBottom - innerTop) / 32;
        if (stepY < 1) {
            stepY = 1;
        }
        int[] counts = new int[256];
        int[] redness = new int[256];
        int samples = 0;
        for (int y = innerTop; y < innerBottom; y += stepY) {
            for (int x = innerLeft; x < innerRight; x += stepX) {
                int pixel = bitmap.getPixel(x, y);
                // getPixel returns packed ARGB, so the shifts extract red, green and blue, and
                // alpha is ignored.
                int red = (pixel >> 16) & 255;
                int green = (pixel >> 8) & 255;
                int blue = pixel & 255;
                // The weights 77 + 150 + 29 sum to 256, so shifting right by 8 keeps luma within
                // 0..255, a valid index into both arrays.
                int luma = (((red * 77) + (green * 150)) + (blue * 29)) >> 8;
                counts[luma] = counts[luma] + 1;
                // Redness is negative when green or blue exceeds red, so dark neutral or bluish
                // pixels pull the score down.
                redness[luma] = redness[luma] + (red - Math.max(green, blue));
                samples++;
            }
        }
        if (samples == 0) {
            return null;
        }
        // The darkest fifth, but at least one sample; 100 samples give 20 and 3 samples give 1.
        int darkCount = samples / 5;
        if (darkCount < 1) {
            darkCount = 1;
        }
        double sum = 0.0d;
        int remaining = darkCount;
        // Walks levels from darkest upward until darkCount samples are taken. A partly used level
        // adds its proportional share of summed redness: needing 5 from a level holding 10 samples
        // with redness 40 adds 20.
        for (int level = 0; level < 256; level++) {
            int count = counts[level];
            if (count != 0) {
                int taken = Math.min(count, remaining);
                remaining -= taken;
                sum += (double) redness[level] * taken / count;
                if (remaining == 0) {
                    break;
                }
            }
        }
        // Mean redness per dark sample; a score of exactly 23 falls to "X".
        double score = sum / darkCount;
        return new BrightnessResult(score > 23.0d ? "D" : "X", score);
    }

    /**
     * detected must hold RecognizedCardModel elements, since each one is cast.
     */
    public static ProcessedResult reclassify(Bitmap sourceBitmap, ArrayList detected) {
        Intrinsics.checkNotNullParameter(sourceBitmap, "sourceBitmap");
        // With no detections the same list is returned, with all counters at zero and no records.
        if (detected.isEmpty()) {
            return new ProcessedResult(detected, new JokerColorStats(0, 0, 0, 0, 0, 0, 0, null, null, EmptyList.INSTANCE));
        }
        ArrayList cards = new ArrayList();
        // Every input card is appended exactly once, so output order and size match the input.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(detected, 10));
        Iterator it = detected.iterator();
        int correctedFromD = 0;
        int correctedFromX = 0;
        int unchanged = 0;
        int invalidRoi = 0;
        int nearThreshold = 0;
        int checked = 0;
        int errors = 0;
        Double minDistance = null;
        String lastError = null;
        while (it.hasNext()) {
            RecognizedCardModel recognizedCardModel = (RecognizedCardModel) it.next();
            String rawLabel = recognizedCardModel.rawLabel;
            // Only "D" and "X" labels are examined; any other card passes through untouched and is
            // not counted in checked.
            if (Intrinsics.areEqual(rawLabel, "D") || Intrinsics.areEqual(rawLabel, "X")) {
                checked++;
                BrightnessResult result;
                // An exception keeps the detector label. It bumps errors, stores the exception's
                // simple class name and logs a warning-priority message with the stack trace.
                try {
                    result = classify(sourceBitmap, recognizedCardModel.bounds);
                } catch (Exception e) {
                    errors++;
                    lastError = e.getClass().getSimpleName();
                    cards.add(new ReclassifiedCard(recognizedCardModel.rawLabel, recognizedCardModel.rawLabel, "fallback_error", recognizedCardModel.bounds, null, null, e.getClass().getSimpleName(), 48));
                    Intrinsics.checkNotNullParameter("[JokerColor] bbox classification failed; keep detector label=" + rawLabel, "message");
                    Log.println(5, "JokerColorReclassifier", "[JokerColor] bbox classification failed; keep detector label=" + rawLabel + "\n" + Log.getStackTraceString(e));
                    arrayList.add(recognizedCardModel);
                    continue;
                }
                // An unusable box also keeps the original label, but is recorded without score or
                // distance.
                if (result == null) {
                    invalidRoi++;
                    cards.add(new ReclassifiedCard(recognizedCardModel.rawLabel, recognizedCardModel.rawLabel, "fallback_invalid_roi", recognizedCardModel.bounds, null, null, null, 112));
                } else {
                    double score = result.score;
                    // minDistance keeps the smallest distance among scored cards only; it stays
                    // null if none scored.
                    double distance = Math.abs(score - THRESHOLD);
                    minDistance = Double.valueOf(minDistance == null ? distance : Math.min(minDistance.doubleValue(), distance));
                    if (distance < NEAR_MARGIN) {
                        nearThreshold++;
                    }
                    String newLabel = result.label;
                    // A matching label is recorded with its score and distance, and the model
                    // object is kept as is.
                    if (newLabel.equals(rawLabel)) {
                        Double d = Double.valueOf(score);
                        Double dA = Double.valueOf(distance);
                        String oldLabel = recognizedCardModel.rawLabel;
                        cards.add(new ReclassifiedCard(oldLabel, newLabel, "unchanged", recognizedCardModel.bounds, d, dA, null, 64));
                        unchanged++;
                    } else {
                        // Counters are split by the detector's original label, so correctedFromD
                        // counts D cards that became X.
                        if (Intrinsics.areEqual(rawLabel, "D")) {
                            correctedFromD++;
                        } else {
                            correctedFromX++;
                        }
                        Double d2 = Double.valueOf(score);
                        Double dA2 = Double.valueOf(distance);
                        String oldLabel = recognizedCardModel.rawLabel;
                        cards.add(new ReclassifiedCard(oldLabel, newLabel, "corrected", recognizedCardModel.bounds, d2, dA2, null, 64));
                        // A fresh model replaces the old one. It carries the new label and copies
                        // confidence, bounds, source ids, suit and area type unchanged.
                        recognizedCardModel = new RecognizedCardModel(newLabel, recognizedCardModel.confidence, recognizedCardModel.bounds, newLabel.equals("D") ? 26 : 27, recognizedCardModel.sourceTrackId, recognizedCardModel.sourceRegionId, recognizedCardModel.suit, recognizedCardModel.sourceAreaType);
                    }
                }
            }
            arrayList.add(recognizedCardModel);
        }
        // Stats hold one record per examined card, in input order.
        return new ProcessedResult(arrayList, new JokerColorStats(checked, correctedFromD, correctedFromX, unchanged, nearThreshold, invalidRoi, errors, minDistance, lastError, cards));
    }
}
