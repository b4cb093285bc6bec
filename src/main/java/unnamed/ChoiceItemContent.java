/*
 * Renders one item of a lazy list or grid for a single-choice picker, with variant choosing among
 * four item kinds: play modes in a grid (0), text rows (1), number rows drawn as clickable
 * surfaces (2), and subscription product cards (any other value). Each call reads items at the
 * given index and marks it selected by comparing it with selection. It also remembers a click
 * callback that hands the item to onSelect. The composer's change flags decide whether the body
 * runs or the whole group is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.service.PlayMode;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ChoiceItemContent extends Lambda implements Function4 {
    /**
     * Picks the branch in invoke and therefore fixes the element type that items and selection
     * must hold. A mismatch fails with ClassCastException when the item is read.
     */
    public final int variant;
    public final List items;
    /**
     * The currently chosen value. It may be null in the number and product branches, where null
     * selects no row.
     */
    public final Object selection;
    /**
     * Receives the clicked item. It is also a remember key, so passing a new function instance
     * rebuilds the remembered callbacks.
     */
    public final Function1 onSelect;

    public ChoiceItemContent(List list, Object obj, Function1 onSelect, int i) {
        super(4);
        this.variant = i;
        this.items = list;
        this.selection = obj;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                LazyGridItemScope scope = (LazyGridItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                // The fourth argument carries change bits from the caller. Bits 6 describe the
                // scope and bits 48 describe the index.
                int intValue2 = ((Number) obj4).intValue();
                // Change flags for the scope and index arguments
                int i;
                // If the caller left the scope bits unset, the composer is asked: 4 means changed
                // and 2 means unchanged.
                if ((intValue2 & 6) == 0) {
                    i = (composer.changed(scope) ? 4 : 2) | intValue2;
                } else {
                    i = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    // The same applies to the index, with 32 for changed and 16 for unchanged.
                    i |= composer.changed(intValue) ? 32 : 16;
                }
                // For example, with incoming flags 128 and both arguments unchanged, i is 128|2|16
                // = 146, so the first argument is false and the composer may skip. Any change bit
                // or a missing 128 makes it true.
                if (composer.shouldExecute((i & 147) != 146, i & 1)) {
                    // The index must be within items, or get throws.
                    PlayMode playMode = (PlayMode) this.items.get(intValue);
                    composer.startReplaceGroup(-550714282);
                    String displayName = playMode.getDisplayName();
                    // Identity comparison, so exactly the matching mode is selected.
                    boolean selected = playMode == (PlayMode) this.selection;
                    composer.startReplaceGroup(-1633490746);
                    Function1 function1 = this.onSelect;
                    // The callback is rebuilt only when onSelect or the mode's ordinal changes, or
                    // when the slot is still empty on first composition.
                    boolean changedInstance = composer.changed(function1) | composer.changed(playMode.ordinal());
                    Object remembered = composer.rememberedValue();
                    if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                        // Variant 0 of SelectionCallback2 casts its argument to PlayMode, which
                        // matches this branch.
                        remembered = new SelectionCallback2(0, function1, playMode);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback = (Function0) remembered;
                    // Each startReplaceGroup has a matching endReplaceGroup on the same path.
                    // Dropping one would unbalance the composer's groups.
                    composer.endReplaceGroup();
                    AiRecordScreenKt.ModeOption(displayName, selected, callback, 12, composer, 3072);
                    composer.endReplaceGroup();
                } else {
                    // On the skip path nothing is emitted, and the previous output for this item
                    // is kept.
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
                    // Items in this branch are strings, and the text itself is both the label and
                    // the remember key.
                    String str = (String) this.items.get(intValue);
                    composer.startReplaceGroup(-2062615348);
                    // Null-safe equality, so a null selection matches only a null item.
                    boolean selected = Intrinsics.areEqual(str, (String) this.selection);
                    composer.startReplaceGroup(-1633490746);
                    Function1 function1 = this.onSelect;
                    boolean changedInstance = composer.changed(function1) | composer.changed(str);
                    Object remembered = composer.rememberedValue();
                    if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                        // The remembered callback is keyed on onSelect and the text.
                        remembered = new TextItemCallback(function1, str, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback = (Function0) remembered;
                    composer.endReplaceGroup();
                    AiRecordScreenKt.TextOptionRow(str, selected, callback, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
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
                    // Items here are Numbers, unboxed to int for display and for comparison.
                    int value = ((Number) this.items.get(intValue)).intValue();
                    composer.startReplaceGroup(-1261737286);
                    Integer current = (Integer) this.selection;
                    // A null selection selects no row.
                    boolean selected = current != null && value == current.intValue();
                    // The row fills the available width at a fixed height of 44.
                    Modifier modifier = Sizes.height(SizeKt.fillMaxWidth(Modifier.Companion,
                            1.0F), 44);
                    composer.startReplaceGroup(-1633490746);
                    Function1 function1 = this.onSelect;
                    // The remember key is onSelect plus the item value, so equal values at
                    // different indexes share the same key shape.
                    boolean changedInstance = composer.changed(function1) | composer.changed(value);
                    Object remembered = composer.rememberedValue();
                    if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                        remembered = new HelpCenterItemToggle(value, function1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The remembered callback becomes the row's click handler.
                    Modifier clickableModifier = Modifiers2.clickable(modifier, false, null, null, callback, 7);
                    // A selected row gets palette color 5 at 0.2 alpha behind it, and every other
                    // row is transparent.
                    long color = selected ? Colors.copy(0.2F, ColorPalette.paletteColor5) : Colors.Transparent;
                    // A rounded surface with corner radius 8 whose inner content is built from the
                    // item value.
                    SurfaceBox.draw(clickableModifier, Colors.roundedCorner(8), color, 0L, 0.0F, 0.0F, null,
                            EnumEntriesFactory.create(177530025, new NumberBadgeContent(value), composer), composer,
                            12582912, 120);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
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
                    SubscriptionProduct subscriptionProduct = (SubscriptionProduct) this.items.get(intValue);
                    composer.startReplaceGroup(-307392835);
                    SubscriptionProduct subscriptionProduct2 = (SubscriptionProduct) this.selection;
                    // Products are compared by id, not by instance, so a different object with the
                    // same id still counts as selected.
                    boolean selected = Intrinsics.areEqual(subscriptionProduct2 != null ? subscriptionProduct2.getId() : null, subscriptionProduct.getId());
                    composer.startReplaceGroup(-1633490746);
                    Function1 function1 = this.onSelect;
                    // Unlike the id test above, the remember key uses the product instance, so a
                    // new but equal product object rebuilds the callback.
                    boolean changedInstance = composer.changed(function1) | composer.changedInstance(subscriptionProduct);
                    Object remembered = composer.rememberedValue();
                    if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                        // SelectionCallback2 with 2 takes its default branch, which casts the
                        // argument to SubscriptionProduct.
                        remembered = new SelectionCallback2(2, function1, subscriptionProduct);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback = (Function0) remembered;
                    composer.endReplaceGroup();
                    SubscriptionProductCards.renderProductCard(subscriptionProduct, selected, callback,
                            Paddings.padding(0.0F, 0.0F, 0.0F, 2, 7, Modifier.Companion),
                            composer, 3072);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
