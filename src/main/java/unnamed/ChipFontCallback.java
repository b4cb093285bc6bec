/*
 * Font-loading callback that serves two kinds of target, chosen by kind. Kind 0 holds a Chip. Any
 * other kind holds a TextMeasurer2 whose callbackRef may lead to a ChipDrawable. For a chip, a
 * retrieved font causes the text to be reapplied and a relayout and redraw to be requested. For
 * the measurer, its measurements are marked dirty and the drawable is asked to update and
 * invalidate. A failed retrieval does nothing for chips and triggers that same refresh for the
 * measurer.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class ChipFontCallback extends ResultUtils {
    public final int kind;
    public final Object target;

    public ChipFontCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreFailure(int i) {
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Marking the measurer dirty forces the text to be measured again.
                // callbackRef.get() may return null, and in that case only the flag changes.
                TextMeasurer2 textMeasurer2 = (TextMeasurer2) this.target;
                textMeasurer2.dirty = true;
                FontRef fontRef = (FontRef) textMeasurer2.callbackRef.get();
                if (fontRef != null) {
                    ChipDrawable chipDrawable = (ChipDrawable) fontRef;
                    chipDrawable.u();
                    chipDrawable.invalidateSelf();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = chip.e;
                // If bk is set, text from E replaces the chip text. Otherwise the chip's current
                // text is set again, which still triggers the relayout and invalidate that follow.
                chip.setText(chipDrawable.bk ? chipDrawable.E : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A retrieval with z true leaves the measurer untouched. Only z false marks it
                // dirty and refreshes the drawable.
                if (!z) {
                    TextMeasurer2 textMeasurer2 = (TextMeasurer2) this.target;
                    textMeasurer2.dirty = true;
                    FontRef fontRef = (FontRef) textMeasurer2.callbackRef.get();
                    if (fontRef != null) {
                        ChipDrawable chipDrawable2 = (ChipDrawable) fontRef;
                        chipDrawable2.u();
                        chipDrawable2.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
