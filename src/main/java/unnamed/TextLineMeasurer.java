/*
 * Reports where each line of the text starts and ends, delegating both queries to TextLayoutUtils
 * with the stored paint.
 */
package unnamed;

import android.text.TextPaint;

public final class TextLineMeasurer extends CoroutineLauncher {
    public final TextPaint paint;
    public final CharSequence text;

    public TextLineMeasurer(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override // unnamed.CoroutineLauncher
    public final int getLineEnd(int line) {
        // The full text length is passed every time, so line boundaries are computed over the
        // whole text rather than a substring.
        return TextLayoutUtils.getLineEnd(this.paint, this.text, this.text.length(), line);
    }

    @Override // unnamed.CoroutineLauncher
    public final int getLineStart(int line) {
        // Start and end use the same paint, text and length, so their results describe one
        // consistent layout.
        return TextLayoutUtils.getLineStart(this.paint, this.text, this.text.length(), line);
    }
}
