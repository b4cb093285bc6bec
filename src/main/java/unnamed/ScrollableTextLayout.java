/*
 * Wraps a StatefulSource and adds text layout data so that a layout can be shifted sideways
 * without being laid out again. getCount, getPriority, clear, getListener and getEntries are
 * forwarded to the delegate. shiftBy checks the new start offset against the line count and the
 * left and right bounds. It then moves every unlocked line, and optionally its fragments, by
 * adding the shift to the low 32 bits of their packed positions. It returns a new layout over the
 * same line list, or null when the shift cannot be applied.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ScrollableTextLayout implements StatefulSource {
    public final StatefulSource delegate;
    public final int firstLineIndex;
    public final float extraWidth;
    public final LayoutDensity decorations;
    /**
     * A dirty layout is never shifted; shiftBy returns null for it.
     */
    public final boolean isDirty;
    public final LayoutInput layoutInput;
    public final int lastLineIndex;
    /**
     * payload is stored as an Object, but shiftBy reads it as a List of LayoutLine.
     */
    public final Object payload;
    public final float width;
    public final boolean isRtl;
    public final LayoutScope backgroundColorInfo;
    public final int startOffset;
    public final int maxLines;
    public final ArityLambda layoutHolder;
    public final int ellipsisIndex;
    public final int rightBound;
    public final int leftBound;
    public final LineStyle textStyle;

    @Override
    public final int getCount() {
        return this.delegate.getCount();
    }

    @Override
    public final int getPriority() {
        return this.delegate.getPriority();
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final OneArgFunction getListener() {
        return this.delegate.getListener();
    }

    @Override
    public final Map getEntries() {
        return this.delegate.getEntries();
    }

    public ScrollableTextLayout(
            LayoutInput layoutInput,
            int startOffset,
            boolean isRtl,
            float width,
            StatefulSource statefulSource,
            float extraWidth,
            boolean isDirty,
            LayoutScope layoutScope,
            LayoutDensity density,
            int maxLines,
            OneArgFunction layoutHolder,
            List payload,
            final int leftBound,
            final int rightBound,
            final int ellipsisIndex,
            LineStyle textStyle,
            final int firstLineIndex,
            final int lastLineIndex) {
        // layoutHolder is cast to ArityLambda when stored, so the function passed in must be of
        // that type.
        this.layoutInput = layoutInput;
        this.startOffset = startOffset;
        this.isRtl = isRtl;
        this.width = width;
        this.delegate = statefulSource;
        this.extraWidth = extraWidth;
        this.isDirty = isDirty;
        this.backgroundColorInfo = layoutScope;
        this.decorations = density;
        this.maxLines = maxLines;
        this.layoutHolder = (ArityLambda) layoutHolder;
        this.payload = payload;
        this.leftBound = leftBound;
        this.rightBound = rightBound;
        this.ellipsisIndex = ellipsisIndex;
        this.textStyle = textStyle;
        this.firstLineIndex = firstLineIndex;
        this.lastLineIndex = lastLineIndex;
    }

    public final ScrollableTextLayout shiftBy(int shift, boolean fragmentsToo) {
        final List workingLines = (List) this.payload;
        // A dirty layout or one with no lines yields null, which tells the caller that the shift
        // was not applied.
        if (this.isDirty || workingLines.isEmpty()) {
            return null;
        }
        LayoutInput layoutInput = this.layoutInput;
        if (layoutInput == null) {
            return null;
        }
        // The start offset moves opposite to the shift: start 5 and shift 2 give 3, which must lie
        // between 0 and lineCount - 1.
        final int newStartOffset = this.startOffset - shift;
        if (newStartOffset < 0 || newStartOffset >= layoutInput.lineCount) {
            return null;
        }
        LayoutLine firstLayoutLine = (LayoutLine) CollectionUtils2.firstItem(workingLines);
        LayoutLine lastLayoutLine = (LayoutLine) CollectionUtils2.lastItem(workingLines);
        // The shift is refused when the first or last line is locked; locked lines in between are
        // only skipped in the loop below.
        if (firstLayoutLine.isLocked || lastLayoutLine.isLocked) {
            return null;
        }
        final LineStyle textStyle = this.textStyle;
        boolean fits;
        if (shift < 0) {
            // For a negative shift, the room at each end is the measured width plus the base
            // offset minus the bound. Width 40, base 10 and leftBound 20 give 30, which allows a
            // shift of -25 but not -30; the smaller of the two ends decides.
            fits = Math.min(
                    TextLayoutUtils.measureWidth(firstLayoutLine, textStyle) + firstLayoutLine.baseOffset - this.leftBound,
                    TextLayoutUtils.measureWidth(lastLayoutLine, textStyle) + lastLayoutLine.baseOffset - this.rightBound)
                    > -shift;
        } else {
            // For a positive shift, the room is the bound minus the base offset. leftBound 20 and
            // base 5 give 15, which allows a shift of 10; the smaller of the two ends decides.
            fits = Math.min(
                    this.leftBound - firstLayoutLine.baseOffset,
                    this.rightBound - lastLayoutLine.baseOffset)
                    > shift;
        }
        if (!fits) {
            return null;
        }

        for (int wkIndex = 0, workingLinesSize = workingLines.size();
                wkIndex < workingLinesSize;
                wkIndex++) {

            LayoutLine wkLine = (LayoutLine) workingLines.get(wkIndex);
            if (wkLine.isLocked) {
                continue;
            }
            // packedPos holds two 32-bit halves. With masking, a low half of 0xFFFFFFFF plus a
            // shift of 1 wraps to 0 without carrying into the high half, and a low half of 10 plus
            // a shift of -3 gives 7.
            long targetValue = wkLine.packedPos;

            // Adds the shift to the low 32 bits and keeps the high 32 bits.
            wkLine.packedPos =
                    (Integer.toUnsignedLong((int) (targetValue >> 0x20)) << 0x20)
                            | (Integer.toUnsignedLong((int) (targetValue & 0xFFFFFFFFL))
                                            + shift
                                    & 0xFFFFFFFFL);
            // Without fragmentsToo, only the line positions move.
            if (!fragmentsToo) {
                continue;
            }

            for (int fIdx = 0, fragmentCount = wkLine.fragments.size(); fIdx < fragmentCount; fIdx++) {

                int defIndex = fIdx;
                Object defLine = wkLine.content;
                // Fragments are fetched from the line's provider by index and line content; a null
                // result is skipped.
                final PokerHost permaFInd =
                        wkLine.provider.get(defIndex, defLine);
                if (permaFInd == null) {
                    continue;
                }

                long hostValue = permaFInd.packedPos;

                // Fragments get the same low-half update as their line, so they stay aligned with
                // it.
                permaFInd.packedPos =
                        (Integer.toUnsignedLong((int) (hostValue >> 0x20)) << 0x20)
                                | (Integer.toUnsignedLong(
                                                (int) (hostValue & 0xFFFFFFFFL)) + shift
                                        & 0xFFFFFFFFL);
            }
        }

        // The new layout shares workingLines and their already shifted positions with this one, so
        // this instance's lines have changed too. isRtl becomes true for any positive shift.
        return new ScrollableTextLayout(
                this.layoutInput,
                newStartOffset,
                this.isRtl || shift > 0,
                shift,
                this.delegate,
                this.extraWidth,
                this.isDirty,
                this.backgroundColorInfo,
                this.decorations,
                this.maxLines,
                (OneArgFunction) this.layoutHolder,
                workingLines,
                this.leftBound,
                this.rightBound,
                this.ellipsisIndex,
                this.textStyle,
                this.firstLineIndex,
                this.lastLineIndex);
    }

    // Priority in the high 32 bits, count in the low 32 bits.
    public final long getPackedPriorityAndCount() {
        StatefulSource delegate = this.delegate;
        // Priority 2 and count 7 give 0x0000000200000007. Masking the count keeps a negative count
        // from filling the high half with ones.
        return (long) delegate.getPriority() << 32 | delegate.getCount() & 0xffffffffL;
    }
}
