/*
 * Replacement span that draws characters from its rasterizer in place of the spanned text, sized
 * against the surrounding text. getSize has to run before draw: it divides the paint's
 * ascent-to-descent height by a short read from a table the rasterizer returns to get scale, and
 * caches the scaled width that draw uses for the background rectangle. draw picks the effective
 * paint, fills the background if bgColor is set, then draws two chars from the char array of
 * rasterizer.b at offset rasterizer.a * 2 in that holder's typeface, restoring the paint
 * afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphSpan extends ReplacementSpan {
    public final jE0 rasterizer;

    public final Paint.FontMetricsInt fontMetrics;

    /**
     * Scaled width set by getSize; it stays -1 until getSize runs.
     */
    public short width;

    public float scale;

    /**
     * Reusable TextPaint for ranges that carry extra character styles, created the first time one
     * is needed.
     */
    public TextPaint paint;

    public GlyphSpan(jE0 rasterizer) {
        this.fontMetrics = new Paint.FontMetricsInt();
        this.width = -1;
        this.scale = 1.0f;
        O5.t(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = null;
        if (charSequence instanceof Spanned) {
            CharacterStyle[] characterStyleArr = (CharacterStyle[]) ((Spanned) charSequence).getSpans(start, end, CharacterStyle.class);
            // With no other CharacterStyle on the range the incoming paint is used as is;
            // otherwise it is copied into the cached paint and each style that is not a
            // MetricAffectingSpan updates that copy, leaving the caller's paint untouched.
            if (characterStyleArr.length == 0 || (characterStyleArr.length == 1 && characterStyleArr[0] == this)) {
                if (paint instanceof TextPaint) {
                    textPaint = (TextPaint) paint;
                }
            } else {
                TextPaint textPaint2 = this.paint;
                if (textPaint2 == null) {
                    textPaint2 = new TextPaint();
                    this.paint = textPaint2;
                }
                textPaint2.set(paint);
                for (CharacterStyle characterStyle : characterStyleArr) {
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        characterStyle.updateDrawState(textPaint2);
                    }
                }
                textPaint = textPaint2;
            }
        } else {
            if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        }
        // A bgColor of 0 means no background; color and style are switched for the fill and then
        // restored because the same paint is used for the text.
        if (textPaint != null && textPaint.bgColor != 0) {
            float f = this.width + x;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, f, bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        zC.a().getClass();
        int lastScroll = y;
        Paint drawPaint = textPaint;
        if (drawPaint == null) {
            drawPaint = paint;
        }
        jE0 rasterizer = this.rasterizer;
        ty0 tracker = rasterizer.b;
        Typeface fontMetrics = (Typeface) tracker.d;
        Typeface setTypeface = drawPaint.getTypeface();
        drawPaint.setTypeface(fontMetrics);
        canvas.drawText((char[]) tracker.b, rasterizer.a * 2, 2, x, lastScroll, drawPaint);
        drawPaint.setTypeface(setTypeface);
    }

    public final int getSize(Paint size, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetrics) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        size.getFontMetricsInt(metrics);
        float f = metrics.descent;
        float f2 = metrics.ascent;
        k10 tableA = this.rasterizer.b();
        int initializeTo = tableA.a(14);
        short height = initializeTo != 0 ? ((ByteBuffer) tableA.d).getShort(initializeTo + tableA.a) : 0;
        // Example: descent 10 and ascent -40 give a height of 50; if slot 14 holds 100 the scale
        // is 0.5, and slot 12 holding 80 gives width (short)(80 * 0.5) = 40. An absent slot reads
        // as 0.
        this.scale = (Math.abs(f - f2) * 1.0f) / height;
        k10 tableB = this.rasterizer.b();
        int heightOffset = tableB.a(14);
        short firstByte = (heightOffset != 0 ? ((ByteBuffer) tableB.d).getShort(heightOffset + tableB.a) : 0);
        k10 tableC = this.rasterizer.b();
        int widthOffset = tableC.a(12);
        this.width = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) tableC.d).getShort(widthOffset + tableC.a) : 0) * this.scale);
        if (fontMetrics != null) {
            fontMetrics.ascent = metrics.ascent;
            fontMetrics.descent = metrics.descent;
            fontMetrics.top = metrics.top;
            fontMetrics.bottom = metrics.bottom;
        }
        return this.width;
    }
}
