/*
 * Reads a text appearance style into fields and applies it to a TextPaint. The typeface comes
 * either from a font resource or from a family name or generic family id. The constructor reads
 * two styled-attribute arrays, recycling each before the next is obtained. Typeface resolution is
 * lazy and shared through the typeface and fontLoaded fields: getFont loads the resource font
 * synchronously once, loadFontAsync reports through a callback, and ensureTypeface supplies a
 * fallback. applyToPaint sets typeface, size, spacing, color and shadow on the paint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

public final class TextAppearance {
    public Typeface typeface;
    public final int textStyle;
    public float textSize;
    public final boolean hasLetterSpacing;
    /**
     * Set once a font attempt has finished or failed, so later calls return the cached typeface
     * instead of loading again.
     */
    public boolean fontLoaded = false;

    public final String fontFamilyName ;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float letterSpacing, shadowDx, shadowDy, shadowRadius;
    public final int fontFamilyId;
    public final int fontResId;

    public TextAppearance(Context context, int resourceId) {
        TypedArray txtA = context.obtainStyledAttributes(resourceId, AttrIds.toolbarAttrs);
        textSize = txtA.getDimension(0, 0f);
        textColor = FontScaling.getColorStateList(context, txtA, 3);
        FontScaling.getColorStateList(context, txtA, 4);
        FontScaling.getColorStateList(context, txtA, 5);
        textStyle = txtA.getInt(2, 0);
        // Defaults to 1, which ensureTypeface maps to sans serif.
        fontFamilyId = txtA.getInt(1, 1);
        // Prefer attribute 12 for the font family, fall back to 10
        int fontId = txtA.hasValue(12) ? 12 : 10;
        fontResId = txtA.getResourceId(fontId, 0);
        fontFamilyName = txtA.getString(fontId);
        txtA.getBoolean(14, false);
        shadowColor = FontScaling.getColorStateList(context, txtA, 6);
        shadowDx = txtA.getFloat(7, 0f);
        shadowDy = txtA.getFloat(8, 0f);
        shadowRadius = txtA.getFloat(9, 0f);
        txtA.recycle();

        txtA = context.obtainStyledAttributes(resourceId, AttrIds.switchAttrs);
        // hasValue keeps an explicit 0 spacing apart from an unset one; only a set value is
        // applied to the paint.
        hasLetterSpacing = txtA.hasValue(0);
        letterSpacing = txtA.getFloat(0, 0f);
        txtA.recycle();
    }
    /**
     * Fills typeface only while it is null: first from the family name with textStyle, then from
     * the generic family id. Example: family id 3 with textStyle BOLD gives a bold monospace
     * typeface.
     */
    public final void ensureTypeface() {
        if (typeface == null && fontFamilyName != null) {
            typeface = Typeface.create(fontFamilyName, textStyle);
        }
        if (typeface == null) {
            switch (fontFamilyId) {
                case 1: typeface = Typeface.SANS_SERIF; break;
                case 2: typeface = Typeface.SERIF; break;
                case 3: typeface = Typeface.MONOSPACE; break;
                default: typeface = Typeface.DEFAULT;
            }
            typeface = Typeface.create(typeface, textStyle);
        }
    }
    /**
     * Loads the resource font synchronously at most once. A failed or missing load leaves typeface
     * null so that ensureTypeface rebuilds it, and exceptions from loading are caught and dropped.
     */
    public final Typeface getFont(Context context) {
        if (!fontLoaded) {
            if (!context.isRestricted()) {
                try {
                    ThreadLocal threadLocal = ResourceFonts.typedValueCache;
                    Typeface font;
                    if (context.isRestricted()) {
                        font = null;
                    } else {
                        font = ResourceFonts.loadFont(context, fontResId, new TypedValue(), 0, null, false, false);
                    }
                    typeface = font;
                    if (font != null) typeface = Typeface.create(font, textStyle);
                } catch (Exception ignore) {}
            }
            ensureTypeface();
            fontLoaded = true;
        }
        return typeface;
    }
    public final void loadFontAsync(final Context context, final ResultUtils resultCallback) {
        // Uses the resource font if it loads now; otherwise it sets the fallback so a typeface
        // exists before any async result arrives.
        if (isFontResourceAvailable(context)) {
            getFont(context);
        } else {
            ensureTypeface();
        }
        // With no font resource there is nothing to wait for, so the callback fires at once with
        // the fallback.
        if (fontResId == 0) {
            fontLoaded = true;
        }
        if (fontLoaded) {
            resultCallback.onLoaded(typeface, true);
            return;
        }
        try {
            UiUtils fontCallback = new FontLoadCallback(this, resultCallback);
            ThreadLocal threadLocal = ResourceFonts.typedValueCache;
            if (context.isRestricted()) {
                // A restricted context is reported as a failure with code -4 through the font
                // callback.
                fontCallback.failAsync(-4);
                return;
            }
            ResourceFonts.loadFont(context, fontResId, new TypedValue(), 0, fontCallback, false, false);
        } catch (Resources.NotFoundException e) {
            fontLoaded = true;
            resultCallback.onFailed(1);
        } catch (Exception e) {
            fontLoaded = true;
            resultCallback.onFailed(-3);
        }
    }
    /**
     * True only when a font resource id is set, the context is not restricted and loadFont returns
     * a typeface.
     */
    public final boolean isFontResourceAvailable(Context context) {
        Typeface font = null;
        if (fontResId != 0) {
            ThreadLocal threadLocal = ResourceFonts.typedValueCache;
            if (!context.isRestricted()) {
                font = ResourceFonts.loadFont(context, fontResId, new TypedValue(), 0, null, false, true);
            }
        }
        return font != null;
    }
    public final void applyToPaint(Context context, TextPaint paint, ResultUtils resultCallback) {
        applyFontAsync(context, paint, resultCallback);
        // Color is resolved for the paint's drawableState with the list default as fallback, or is
        // black when no color is set; a missing shadow color gives a transparent shadow.
        paint.setColor(textColor != null ? textColor.getColorForState(paint.drawableState, textColor.getDefaultColor()) : Color.BLACK);
        int shadowColorInt = shadowColor != null ? shadowColor.getColorForState(paint.drawableState, shadowColor.getDefaultColor()) : Color.TRANSPARENT;
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorInt);
    }
    public final void applyFontAsync(Context context, final TextPaint paint, ResultUtils resultCallback) {
        if (isFontResourceAvailable(context)) {
            applyTypeface(context, paint, getFont(context));
        } else {
            ensureTypeface();
            applyTypeface(context, paint, typeface);
            // The fallback is applied now, and the paint receives the loaded font later through
            // PaintFontCallback.
            loadFontAsync(context, new PaintFontCallback(this, context, paint, resultCallback));
        }
    }
    public final void applyTypeface(Context context, TextPaint paint, Typeface typeface) {
        Typeface newTypeface = ComposeUiUtils.adjustTypefaceWeight(context.getResources().getConfiguration(), typeface);
        if (newTypeface != null) typeface = newTypeface;
        paint.setTypeface(typeface);
        // Simulate the styles the typeface itself lacks
        int fakeStyle = textStyle & ~typeface.getStyle();
        paint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        paint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        paint.setTextSize(textSize);
        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
