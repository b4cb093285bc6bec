/*
 * Renders one selectable chip in a lazy list of player counts, where the count is the item index
 * plus two. It marks the chip matching selectedCount and remembers a callback that passes the
 * count to onSelect. The chip's size flags depend on the count.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CountItemContent implements Function4 {
    public final int selectedCount;
    public final Function1 onSelect;

    public CountItemContent(int i, Function1 onSelect) {
        this.selectedCount = i;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Skip when the index is unchanged and the composer allows skipping
        if ((((intValue2 & 48) == 0 ? intValue2 | (composer.changed(intValue) ? 32 : 16) : intValue2) & 145) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Counts start at 2
            int i = intValue + 2;
            // Only a count of 3 is small, and 4 or more is large, so 2 sets neither flag.
            boolean isSmall = i > 2 && i <= 3;
            boolean isLarge = i > 3;
            String label = i + "人";
            boolean selected = i == this.selectedCount;
            composer.startReplaceGroup(-1633490746);
            Function1 function1 = this.onSelect;
            // The callback is rebuilt when onSelect or the count changes.
            boolean changedInstance = composer.changed(function1) | composer.changed(i);
            Object remembered = composer.rememberedValue();
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                // Variant 1 of IntCallback passes the boxed count to onSelect.
                remembered = new IntCallback(i, 1, function1);
                composer.updateRememberedValue(remembered);
            }
            Function0 callback = (Function0) remembered;
            composer.endReplaceGroup();
            AiRecordScreenKt.OptionChip(label, selected, isSmall, isLarge, callback, composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
