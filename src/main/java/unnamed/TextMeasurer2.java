/*
 * Caches one text width measured with its own anti-aliased TextPaint. The callback is held only
 * through a weak reference.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasurer2 {
    public Dz0 textStyle;
    /**
     * Starts true, so the first measureWidth actually measures. Every call that measures sets it
     * back to false.
     */
    public boolean dirty = true;
    public final TextPaint paint = new TextPaint(1);
    public final ChipFontCallback fontMetricsHolder = new ChipFontCallback(1, this);
    public WeakReference callbackRef = new WeakReference<>(null);
    public float width;

    public TextMeasurer2(Ck callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    /**
     * The result depends on dirty alone, not on the text. Example: measuring "ab" and then "abcd"
     * returns the width of "ab" both times unless dirty is set in between.
     */
    public final float measureWidth(String text) {
        if (!this.dirty) {
            return this.width;
        }
        Paint textPaint = this.paint;
        // A null text counts as width 0 and still clears dirty.
        this.width = text == null ? 0.0f : textPaint.measureText((CharSequence) text, 0, text.length());
        if (text != null) {
            Math.abs(textPaint.getFontMetrics().ascent);
        }
        this.dirty = false;
        return this.width;
    }
}
