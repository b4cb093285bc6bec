/*
 * Composable body taking three arguments, with two variants chosen by the constructor used. Kind 0
 * renders HighlightedText as a lazy-list item, and kind 1 renders a coloured label box inside a
 * TextButton scope. The two constructors differ only in the order of the text and flag arguments,
 * and that order alone sets kind. Both variants call composer.Q() instead of drawing when the
 * change flags masked with 0x11 equal 16 and composer.A() holds.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TextButtonContent implements Function3 {
    public final int kind;
    public final String text;
    public final boolean highlighted;

    public TextButtonContent(String text, boolean highlighted) {
        super();
        this.kind = 0;
        this.text = text;
        this.highlighted = highlighted;
    }

    public TextButtonContent(boolean highlighted, String text) {
        super();
        this.kind = 1;
        this.highlighted = highlighted;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch(this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a)first;
                Composer composer = (Composer)second;
                int changed = ((Number)third).intValue();
                Intrinsics.r(itemScope, "$this$item");
                if((changed & 0x11) == 16 && composer.A()) {
                    composer.Q();
                }
                else {
                    ActivityScreenKt.HighlightedText(this.text, this.highlighted, composer, 0);
                }

                return Unit.a;
            }
            default: {
                LayoutWeightModifier scope = (LayoutWeightModifier)first;
                Composer composer = (Composer)second;
                int changed = ((Number)third).intValue();
                Intrinsics.r(scope, "$this$TextButton");
                if((changed & 0x11) == 16 && composer.A()) {
                    composer.Q();
                }
                else {
                    // A highlighted label uses the accent colour, and any other label uses the
                    // neutral colour copied at alpha 0.9.
                    Modifier modifier = androidx.compose.foundation.layout.b.l(androidx.compose.foundation.a.b(ModifierCompanion.INSTANCE,
                            this.highlighted ? Color2.accent : ColorOps.copyWithAlpha(0.9f, Color2.neutral), PaddingDefaults.all(999)), 10, 4);
                    LayoutPolicy policy = ComposeRuntimeHelper.boxPolicy(RecordingTelemetry.center, false);
                    int keyHash = composer.P;
                    CompositionHandle locals = composer.m();
                    Modifier appliedModifier = Collect.applyModifier(composer, modifier);
                    Constants3.instance.getClass();
                    EmptyContext factory = ComposeNodeTypes.constructor;
                    // The box node is started, created from the factory when composer.O is true
                    // (otherwise aj() is called), then given its measure policy, locals, key hash
                    // and modifier, and closed by composer.p(true) after the text child.
                    composer.Z();
                    if(composer.O) {
                        composer.l(factory);
                    }
                    else {
                        composer.aj();
                    }

                    ResultUtils.set(composer, ComposeNodeTypes.setMeasurePolicy, policy);
                    ResultUtils.set(composer, ComposeNodeTypes.setLocals, locals);
                    EmptyKeyProvider setKeyHash = ComposeNodeTypes.setKeyHash;
                    // The key hash is written only when composer.O is true or composer.K() differs
                    // from keyHash.
                    if(composer.O || !Intrinsics.i(composer.K(), keyHash)) {
                        StringHelper.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
                    }

                    ResultUtils.set(composer, ComposeNodeTypes.setModifier, appliedModifier);
                    long fontSize = Dimens.sp(12);
                    TextAlignment weight = TextAlignment.medium;
                    // The label is 12 sp in medium weight and is placed inside the box built with
                    // the center alignment above.
                    TextFactory.text(this.text, null, 0L, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
                    composer.p(true);
                }

                return Unit.a;
            }
        }
    }
}
