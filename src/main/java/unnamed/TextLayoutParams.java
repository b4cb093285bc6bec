/*
 * Holds the text paint, text direction, break strategy and hyphenation frequency taken from
 * PrecomputedText.Params. Its equality compares the paint attribute by attribute rather than by
 * reference. Equality, hashing and toString read the paint's getters again on every call instead
 * of using values saved at construction.
 */
package unnamed;

import android.graphics.Paint;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
   public final TextPaint paint;
   public final TextDirectionHeuristic textDirection;
   public final int breakStrategy;
   public final int hyphenationFrequency;

   public TextLayoutParams(PrecomputedText.Params params) {
      this.paint = params.getTextPaint();
      this.textDirection = params.getTextDirection();
      this.breakStrategy = params.getBreakStrategy();
      this.hyphenationFrequency = params.getHyphenationFrequency();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof TextLayoutParams) {
         TextLayoutParams params = (TextLayoutParams) other;
         // The two int settings are compared first, before any of the more costly paint
         // comparisons.
         if (this.breakStrategy != params.breakStrategy || this.hyphenationFrequency != params.hyphenationFrequency) {
            return false;
         } else {
            Paint paint = this.paint;
            float textSize = paint.getTextSize();
            Paint otherPaint = params.paint;
            // The paints must match in text size, scale, skew, letter spacing, font feature
            // settings, flags and locales; TextUtils.equals treats two null feature strings as
            // equal.
            if (textSize == otherPaint.getTextSize() && paint.getTextScaleX() == otherPaint.getTextScaleX() && paint.getTextSkewX() == otherPaint.getTextSkewX() && paint.getLetterSpacing() == otherPaint.getLetterSpacing() && TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) && paint.getFlags() == otherPaint.getFlags() && paint.getTextLocales().equals(otherPaint.getTextLocales())) {
               boolean sameTypeface = false;
               // A null typeface matches only another null typeface.
               if (paint.getTypeface() == null) {
                  if (otherPaint.getTypeface() == null) {
                     sameTypeface = true;
                  }
               } else {
                  sameTypeface = paint.getTypeface().equals(otherPaint.getTypeface());
               }

               // Text direction is compared by reference.
               if (sameTypeface && this.textDirection == params.textDirection) {
                  return true;
               }
            }

            return false;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Objects.hash boxes each paint attribute and setting and combines them in this order.
      Object[] values = new Object[]{this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(), this.paint.getLetterSpacing(), this.paint.getFlags(), this.paint.getTextLocales(), this.paint.getTypeface(), this.paint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency};
      return Objects.hash(values);
   }

   public String toString() {
      // The string also shows the font variation settings, which neither equals nor hashCode
      // reads.
      return "{textSize=" + this.paint.getTextSize() + ", textScaleX=" + this.paint.getTextScaleX() + ", textSkewX=" + this.paint.getTextSkewX() + ", letterSpacing=" + this.paint.getLetterSpacing() + ", elegantTextHeight=" + this.paint.isElegantTextHeight() + ", textLocale=" + this.paint.getTextLocales() + ", typeface=" + this.paint.getTypeface() + ", variationSettings=" + this.paint.getFontVariationSettings() + ", textDir=" + this.textDirection + ", breakStrategy=" + this.breakStrategy + ", hyphenationFrequency=" + this.hyphenationFrequency + "}";
   }
}
