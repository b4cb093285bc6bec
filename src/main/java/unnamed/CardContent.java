package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Card body: a padded row holding an optional icon and a text.
 */
public final class CardContent implements SuspendFunction3 {
    public final float paddingHorizontal;
    public final float paddingVertical;
    public final boolean showIcon;
    public final int iconRes;
    public final String text;
    public final long textColor;
    public final long fontSize;
    public final TextAlignment textStyle;

    public CardContent(float paddingHorizontal, float paddingVertical, boolean showIcon, int iconRes, String text, long textColor, long fontSize, TextAlignment textStyle) {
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
        CardScope cardScope = (CardScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        RuntimeHelpers.checkNotNullParameter(cardScope, "$this$Card");
        // Skips only when bit 0 is clear and bit 4 is set, and the composer allows skipping.
        if ((intValue & 0x11) == 16 && composer.A()) {
            composer.Q();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.b;
            Modifier2 padded = Paddings.padding(modifierCompanion, this.paddingHorizontal, this.paddingVertical);
            VerticalBias centerVertically = RecordingTelemetry.n;
            // The 8 spacing applies only with an icon present; a lone text uses Arrangements.e.
            RowPolicy measurePolicy = BoxPolicy.a(this.showIcon ? Arrangements.g(8) : Arrangements.e, centerVertically, composer, 48);
            int compoundKey = composer.P;
            CompositionHandle template = composer.m();
            Modifier2 materialized = Collect.A(composer, padded);
            Constants3.defaults.getClass();
            EmptyContext factory = ComposeNodeTypes.b;
            composer.Z();
            // Creates the row node on insert and reuses it otherwise. Policy, locals, key and
            // modifier are then applied in that order.
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }
            ResultUtils.M(composer, ComposeNodeTypes.e, measurePolicy);
            ResultUtils.M(composer, ComposeNodeTypes.d, template);
            EmptyKeyProvider callback = ComposeNodeTypes.f;
            if (composer.O || !RuntimeHelpers.areEqual(composer.K(), compoundKey)) {
                StringHelper.u(compoundKey, composer, compoundKey, callback);
            }
            ResultUtils.M(composer, ComposeNodeTypes.c, materialized);
            // The icon sits inside its own group so the slot layout stays stable whether or not it
            // is shown.
            composer.V(-1486702509);
            if (this.showIcon) {
                // The icon is drawn at size 16 from the iconRes resource.
                EnumEntriesFactory.d(RectUtils.F(this.iconRes, composer, 0), null, Sizes.size(modifierCompanion, 16), null, null, 0.0f, null, composer, 432, 120);
            }
            composer.p(false);
            TextFactory.b(this.text, null, this.textColor, this.fontSize, this.textStyle, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131026);
            // Closes the row node opened above.
            composer.p(true);
        }
        return Unit.a;
    }
}
