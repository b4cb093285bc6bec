/*
 * Composes a Box with the stored number centered as bold white 22sp text, written as the body that
 * a Box call expands to. It emits one layout node by hand: it starts a reusable node, creates or
 * reuses it, and writes the measure policy, composition locals, compound key hash and modifier
 * into it. It then emits the text and ends the node.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class NumberBadgeContent implements Function2 {
    public final int number;

    public NumberBadgeContent(int number) {
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Compose the content unless the group can be skipped.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Alignment alignment = Alignment.Companion.getCenter();
            // The false argument is propagateMinConstraints, so the child text is measured without
            // the box's minimum size.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // This must stay paired with endNode. Between the two, exactly one of createNode or
            // useNode runs, depending on whether the node is being inserted for the first time.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            boolean inserting = composer.getInserting();
            int i = this.number;
            // The key hash is written only on insertion or when the remembered value differs, so a
            // recomposition with an unchanged hash skips the write.
            if (inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                StringHelper.writeIntAndPair(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
            TextFactory.text(String.valueOf(i), null, Colors.White, TextUnitKt.getSp(22), FontWeight.Companion.getBold(), null, 0L, TextFactory.align(3), 0L, 0, false, 0, 0, null, composer, 200064, 0, 130514);
            composer.endNode();
        } else {
            // When skipping, the node and text emitted earlier stay as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
