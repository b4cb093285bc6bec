/*
 * Renders one item of a lazy list of strings, each with two separate actions. Variant 0 draws a
 * row and variant 1 draws a card, and any other variant draws nothing. Each call reads the string
 * at the given index, marks it selected when it equals selection, and remembers two callbacks that
 * give the string to firstAction and secondAction.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU;

import java.util.List;

public final class ListItemContent extends Lambda implements Function4 {
    /**
     * Picks the renderer in invoke. Only 0 and 1 produce content.
     */
    public final int variant;
    public final List items;
    /**
     * Compared with each item using null-safe equality, so null matches only a null item.
     */
    public final Object selection;
    public final Function1 firstAction;
    public final Function1 secondAction;

    public ListItemContent(List list, Object obj, Function1 firstAction, Function1 secondAction, int i) {
        super(4);
        this.variant = i;
        this.items = list;
        this.selection = obj;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Change flags for the scope and index arguments
                int i;
                // The scope and index change bits are filled in only when the caller left them
                // unset, in the same way as the other item renderers.
                if ((intValue2 & 6) == 0) {
                    i = (composer.changed(scope) ? 4 : 2) | intValue2;
                } else {
                    i = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i |= composer.changed(intValue) ? 32 : 16;
                }
                // For example, incoming 128 with both arguments unchanged gives 146, so the first
                // argument is false and the composer may skip the row.
                if (composer.shouldExecute((i & 147) != 146, i & 1)) {
                    String str = (String) this.items.get(intValue);
                    composer.startReplaceGroup(1132775166);
                    boolean selected = Intrinsics.areEqual(str, (String) this.selection);
                    composer.startReplaceGroup(-1633490746);
                    Function1 action = this.firstAction;
                    boolean changed = composer.changed(action) | composer.changed(str);
                    Object remembered = composer.rememberedValue();
                    // The empty marker is fetched once and reused for both remember checks.
                    Object empty = Composer.Companion.getEmpty();
                    // Each callback is rebuilt only when its action or the text changes, or when
                    // the slot is empty.
                    if (changed || remembered == empty) {
                        remembered = new TextItemCallback(action, str, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The two remember groups are positional: each reads the slot written at the
                    // same position in the previous composition. Their order must therefore stay
                    // fixed.
                    composer.startReplaceGroup(-1633490746);
                    Function1 action2 = this.secondAction;
                    boolean changed2 = composer.changed(action2) | composer.changed(str);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        // Callbacks 0 and 1 of TextItemCallback are built from firstAction and
                        // secondAction respectively.
                        remembered2 = new TextItemCallback(action2, str, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 callback2 = (Function0) remembered2;
                    composer.endReplaceGroup();
                    AiRecordScreenKt.SelectableItemRow(0, composer, callback, callback2, str, selected);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope scope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                int i;
                if ((intValue2 & 6) == 0) {
                    i = (composer.changed(scope) ? 4 : 2) | intValue2;
                } else {
                    i = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i |= composer.changed(intValue) ? 32 : 16;
                }
                if (composer.shouldExecute((i & 147) != 146, i & 1)) {
                    String str2 = (String) this.items.get(intValue);
                    composer.startReplaceGroup(937284947);
                    boolean selected = Intrinsics.areEqual(str2, (String) this.selection);
                    composer.startReplaceGroup(-1633490746);
                    // This branch checks the text before the action, but the combined key is the
                    // same pair.
                    boolean changedText = composer.changed(str2);
                    Function1 action = this.firstAction;
                    boolean changed = changedText | composer.changed(action);
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || remembered == empty) {
                        // The (String, Function1, int) argument order differs from the row variant above.
                        remembered = new TextItemCallback(str2, action, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback = (Function0) remembered;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1633490746);
                    boolean changedText2 = composer.changed(str2);
                    Function1 action2 = this.secondAction;
                    boolean changed2 = changedText2 | composer.changed(action2);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        // Variants 2 and 3 take the text first, matching the constructor shape
                        // used just above.
                        remembered2 = new TextItemCallback(str2, action2, 3);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 callback2 = (Function0) remembered2;
                    composer.endReplaceGroup();
                    // The same pair of callbacks and selection flag goes to a card instead of a
                    // row.
                    AiRecordScreenKt.SelectableItemCard(0, composer, callback, callback2, str2, selected);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // default (the ActivitySKU card: ActivitySkuCards exists nowhere in the tree; nothing constructs
            // ListItemContent) moved to ListItemContent.orphans.lib.java
            default:
                // Any other variant emits nothing and still returns Unit.
                return Unit.INSTANCE;
        }
    }
}
