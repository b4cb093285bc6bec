/*
 * Span that either shifts the baseline by a fraction of the font ascent (mode 0) or adds to the
 * text skew (any other mode), applying the same change for drawing and for measuring.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextShiftSpan extends MetricAffectingSpan {

   public final int mode;
   public final float amount;

   public TextShiftSpan(int mode, float amount) {
      this.mode = mode;
      this.amount = amount;
   }

   @Override
   public void updateDrawState(TextPaint paint) {
      switch (this.mode) {
         case 0:
            // Ascent is negative, so a positive amount gives a negative shift; for example, ascent
            // -20 and amount 0.33 give -6.6, which ceil rounds to -6.
            paint.baselineShift += (int)(float)Math.ceil(paint.ascent() * this.amount);
            return;
         default:
            // In skew mode, amount is added to the skew the paint already has rather than
            // replacing it.
            paint.setTextSkewX(paint.getTextSkewX() + this.amount);
      }
   }

   @Override
   public void updateMeasureState(TextPaint paint) {
      switch (this.mode) {
         case 0:
            // The same change is made here as in updateDrawState so that the measured metrics
            // match the text that is drawn.
            paint.baselineShift += (int)(float)Math.ceil(paint.ascent() * this.amount);
            return;
         default:
            paint.setTextSkewX(paint.getTextSkewX() + this.amount);
      }
   }
}
