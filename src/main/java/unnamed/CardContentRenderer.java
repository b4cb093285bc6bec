/*
 * Adapts a four-argument composable call to one of two card renderers, chosen by mode: 0 calls
 * CardCells.renderContent and any other value calls CardCells.renderContentVariant. The content,
 * header, size and style arrive as Objects and are cast, and the size is unwrapped from a DpValue
 * to its float. Compose change flags for the four values are worked out first, so an unchanged
 * call can be skipped. The remaining flags are then forwarded together with the stored config.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class CardContentRenderer implements components {

    /**
     * Set at construction and only read by invoke to pick the renderer.
     */
    public final int mode;
    public final BroadcastHelper config;

    public CardContentRenderer(BroadcastHelper config, int mode) {
        this.mode = mode;
        this.config = config;
    }

    @Override
    public final Object invoke(Object content, Object header, Object size, Object style, Object composerArg,
            Object changedArg) {
        switch (this.mode) {
            case 0: {
                String text = (String) content;
                CardHeader cardHeader = (CardHeader) header;
                float sizeValue = ((DpValue) size).value;
                CellStyle cellStyle = (CellStyle) style;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // Each value has a two-bit slot in the flags. When the caller left a slot empty,
                // the composer is asked and the slot gets 4 for changed or 2 for unchanged (32/16,
                // 256/128 and 2048/1024 for the later slots). A slot the caller already filled is
                // kept as it is.
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(text) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(cardHeader) ? 32 : 16;
                }
                if ((changed & 0x180) == 0) {
                    dirty |= composer.changed(sizeValue) ? 256 : 128;
                }
                if ((changed & 0xc00) == 0) {
                    dirty |= composer.changed(cellStyle) ? 2048 : 1024;
                }
                // Skipping needs all four "unchanged" bits (2, 16, 128, 1024) and bit 8192, which
                // only the incoming flags can supply, with bit 0 clear. If the text changed, its
                // slot holds 4, so the test fails and rendering runs.
                if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Masking with 0x1ffe drops bit 0 and bit 8192 before the flags reach the
                    // renderer. The renderer also receives null and two zeros after the style.
                    int passed = dirty & 0x1ffe;
                    CardCells.renderContent(text, cardHeader, sizeValue, cellStyle, null, 0, 0, this.config, composer, passed);
                }
                return Unit.INSTANCE;
            }
            // Uses the same flag handling as mode 0; only the target renderer differs.
            default: {
                String text = (String) content;
                CardHeader cardHeader = (CardHeader) header;
                float sizeValue = ((DpValue) size).value;
                CellStyle cellStyle = (CellStyle) style;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(text) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(cardHeader) ? 32 : 16;
                }
                if ((changed & 0x180) == 0) {
                    dirty |= composer.changed(sizeValue) ? 256 : 128;
                }
                if ((changed & 0xc00) == 0) {
                    dirty |= composer.changed(cellStyle) ? 2048 : 1024;
                }
                if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int passed = dirty & 0x1ffe;
                    CardCells.renderContentVariant(text, cardHeader, sizeValue, cellStyle, null, 0, 0, this.config, composer, passed);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
