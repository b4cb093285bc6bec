/*
 * Renders one selectable chip per entry of items, where each entry is a number shown with a fixed
 * suffix. It marks the chip whose number equals selectedCount and remembers a callback that passes
 * that number to onSelect.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class IndexedItemContent implements Function4 {
    public final List items;
    public final int selectedCount;
    public final Function1 onSelect;

    public IndexedItemContent(List list, int i, Function1 onSelect) {
        this.items = list;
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
            // Here the index only locates the entry, and the entry's value is what gets shown and
            // selected. For example, items [1, 2, 4] at index 2 gives 4.
            int intValue3 = ((Number) this.items.get(intValue)).intValue();
            String label = intValue3 + "副";
            boolean selected = intValue3 == this.selectedCount;
            composer.startReplaceGroup(-1633490746);
            Function1 function1 = this.onSelect;
            // The callback is rebuilt when onSelect or the number changes.
            boolean changedInstance = composer.changed(function1) | composer.changed(intValue3);
            Object remembered = composer.rememberedValue();
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                // Variant 0 of IntCallback passes the number to onSelect.
                remembered = new IntCallback(intValue3, 0, function1);
                composer.updateRememberedValue(remembered);
            }
            Function0 callback = (Function0) remembered;
            composer.endReplaceGroup();
            // Unlike the count chips, these chips never set the small or large flags.
            AiRecordScreenKt.OptionChip(label, selected, false, false, callback, composer, 0, 12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
