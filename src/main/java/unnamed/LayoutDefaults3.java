/*
 * Shared layout defaults: a spacing of 10, and a modifier built once at class initialization that
 * passes that spacing along.
 */
package unnamed;

public abstract class LayoutDefaults3 {
    public static final float DefaultSpacing = 10;
    public static final Modifier2 DefaultModifier = androidx.compose.foundation.layout.b.m(ModifierExtensions.a(androidx.compose.ui.layout.a.b(ModifierCompanion.b, PageLayoutLambda.RowMeasure), true, ComposeLambda3.c), DefaultSpacing, 0.0F, 2);
}
