/*
 * Line-height span that rewrites each line's font ascent and descent so that lines measure
 * lineHeight, optionally leaving the top of the first line and the bottom of the last line at the
 * font's own extent. The first chooseHeight call computes the adjusted metrics and stores them in
 * the cached and override fields, with Integer.MIN_VALUE marking them as not yet computed. Every
 * later call reuses those values, so they reflect the font metrics seen on that first call.
 * topPadding and bottomPadding record how far the first and last lines extend past the font.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class LineHeightClamp implements LineHeightSpan {

    public final int spanEnd;
    public int topPadding;
    public int bottomPadding;
    public final float lineHeight;
    public final boolean trimTop;
    public final boolean trimBottom;
    public int cachedAscent;
    public int cachedDescent;
    public final float topRatio;
    public final boolean fitWithinLine;
    public int ascentOverride;
    public int descentOverride;


    public LineHeightClamp(float lineHeight, int spanEnd, boolean trimTop, boolean trimBottom, float topRatio, boolean fitWithinLine) {
        this.lineHeight = lineHeight;
        this.spanEnd = spanEnd;
        this.trimTop = trimTop;
        this.trimBottom = trimBottom;
        this.topRatio = topRatio;
        this.fitWithinLine = fitWithinLine;
        this.cachedAscent = Integer.MIN_VALUE;
        this.ascentOverride = Integer.MIN_VALUE;
        this.descentOverride = Integer.MIN_VALUE;
        this.cachedDescent = Integer.MIN_VALUE;
        // topRatio must lie in [0, 1] or be exactly -1, which means the split is derived from the
        // font; any other value is passed with a message to vQ.c.
        if (!(0.0f <= topRatio && topRatio <= 1.0f) && topRatio != -1.0f) {
            vQ.c("topRatio should be in [0..1] range or -1");
        }

    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        if (fm.descent - fm.ascent <= 0) {
            return;
        }

        // The first line is the one starting at text offset 0 and the last is the one ending at
        // spanEnd; a single-line span trimmed at both ends keeps the font metrics unchanged.
        boolean isFirstLine = (start == 0);
        boolean isLastLine = (end == this.spanEnd);

        if (isFirstLine && isLastLine && trimTop && trimBottom) {
            return;
        }

        if (this.cachedAscent == Integer.MIN_VALUE) {
            int targetLineHeight = (int) Math.ceil(this.lineHeight);
            int actualLineHeight = fm.descent - fm.ascent;
            int heightDiff = targetLineHeight - actualLineHeight;

            // With fitWithinLine, a font that is already at least as tall as the target keeps its
            // own metrics and gets zero padding.
            if (fitWithinLine && heightDiff <= 0) {
                this.ascentOverride = fm.ascent;
                this.descentOverride = fm.descent;
                this.cachedAscent = fm.ascent;
                this.cachedDescent = fm.descent;
                this.topPadding = 0;
                this.bottomPadding = 0;
                return;
            }

            float ratio = this.topRatio;
            if (ratio == -1.0f) {
                ratio = (float) Math.abs(fm.ascent) / (float) (fm.descent - fm.ascent);
            }
            // Extra height is split so that ratio of it goes above the baseline and 1 - ratio
            // below. Example: lineHeight 30, ascent -20 and descent 5 give diff 5 and, with
            // topRatio -1, a ratio of 0.8; ceil(0.2 * 5) = 1 is added below, so descent becomes 6
            // and ascent 6 - 30 = -24. A negative diff shrinks the line by the same rule.
            int baseline = fm.descent + (int) (float) (heightDiff <= 0 ? Math.ceil(ratio * heightDiff) : Math.ceil((1.0f - ratio) * heightDiff));

            descentOverride = baseline;
            ascentOverride = baseline - targetLineHeight;
            cachedAscent = trimTop ? fm.ascent : ascentOverride;
            cachedDescent = trimBottom ? fm.descent : baseline;

            topPadding = fm.ascent - cachedAscent;
            bottomPadding = cachedDescent - fm.descent;
        }

        fm.ascent = isFirstLine ? cachedAscent : ascentOverride;
        fm.descent = isLastLine ? cachedDescent : descentOverride;
    }
}
