/*
 * Draws the body of a card as one row: padding on all sides, an optional 16-unit icon, then a line
 * of text, with the items centred vertically. The invoke method is called with the card's column
 * scope, the current Composer and the change flags. It emits a single layout node, sets that
 * node's measure policy, locals, key and modifier, and then composes the icon and text inside it.
 * Every styling value is fixed when the object is built, so a new instance is needed to change any
 * of them.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class CardContent implements Function3 {
    public final float paddingHorizontal;
    public final float paddingVertical;
    public final boolean showIcon;
    public final int iconRes;
    public final String text;
    public final long textColor;
    public final long fontSize;
    public final FontWeight textStyle;

    public CardContent(float paddingHorizontal, float paddingVertical, boolean showIcon, int iconRes, String text, long textColor, long fontSize, FontWeight textStyle) {
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.showIcon = showIcon;
        this.iconRes = iconRes;
        this.text = text;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope cardScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        RuntimeHelpers.checkNotNullParameter(cardScope, "$this$Card");
        // The body is skipped only when the change flags under mask 0x11 equal 16 and the composer
        // reports that skipping is allowed; otherwise the whole row is rebuilt.
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = ModifierCompanion.b;
            Modifier padded = Paddings.padding(modifierCompanion, this.paddingHorizontal, this.paddingVertical);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // An 8-unit gap between children is used only when the icon is shown; with text alone
            // a plain start arrangement is enough, because nothing needs spacing.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(this.showIcon ? ArrangementBridge.spacedBy(8) : Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap template = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeTypes.b;
            // The row node is created on the first insertion and reused on later recompositions,
            // so its state survives across frames.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The measure policy and the composition locals are pushed into the node before the
            // modifier is set; endNode at the bottom closes this same node.
            ResultUtils.M(composer, ComposeNodeTypes.e, measurePolicy);
            ResultUtils.M(composer, ComposeNodeTypes.d, template);
            Function2 callback = ComposeNodeTypes.f;
            // The compound key is written only while inserting or when the remembered value
            // differs from the current key, which avoids needless updates.
            if (composer.getInserting() || !RuntimeHelpers.areEqual(composer.rememberedValue(), compoundKey)) {
                StringHelper.u(compoundKey, composer, compoundKey, callback);
            }
            ResultUtils.M(composer, ComposeNodeTypes.c, materialized);
            // The icon sits in its own replace group so that turning showIcon on or off keeps the
            // slots of the following text call aligned.
            composer.startReplaceGroup(-1486702509);
            if (this.showIcon) {
                // The image is passed no content description, so assistive tools get nothing from
                // it; the text that follows carries the meaning.
                ImageKt.Image(PainterResources_androidKt.painterResource(this.iconRes, composer, 0), null, Sizes.size(modifierCompanion, 16), null, null, 0.0f, null, composer, 432, 120);
            }
            composer.endReplaceGroup();
            // Colour, size and weight for the text all come from the constructor; the remaining
            // arguments are defaults selected by the mask 131026.
            TextFactory.b(this.text, null, this.textColor, this.fontSize, this.textStyle, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131026);
            composer.endNode();
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
