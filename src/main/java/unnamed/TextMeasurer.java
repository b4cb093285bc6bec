/*
 * Holds a TextPaint preset to text size 10, alongside a static per-thread slot shared by all
 * instances.
 */
package unnamed;

import android.text.TextPaint;

public final class TextMeasurer {
   public final TextPaint paint;
   public static final ThreadLocal threadLocalPaint = new ThreadLocal<>();

   public TextMeasurer() {
      TextPaint textPaint = new TextPaint();
      this.paint = textPaint;
      textPaint.setTextSize(10.0F);
   }
}
