/*
 * Packs six Compose helpers into one three-argument lambda, and the kind field picks the branch.
 * Kinds 0 and 3 build a layout from the Placeable returned by field.a, reducing one axis by twice
 * a spacing. Kind 1 and the default branch keep a value in the composer slot and rebuild it only
 * when its input changes. Kind 2 returns unit. Kind 4 passes a color, a radius and a center to
 * Density2.ae. Kind 5 picks a spec from pairs of NQ states.
 */
package unnamed;

import java.util.WeakHashMap;

public final class PageLayoutLambda extends ArityLambda implements KL {
    /**
     * The static instances cover kinds 0 to 5, so only a kind outside that range reaches the
     * default branch.
     */
    public static final PageLayoutLambda RowMeasure = new PageLayoutLambda(3, 0);
    public static final PageLayoutLambda ColumnMeasure = new PageLayoutLambda(3, 1);
    public static final PageLayoutLambda EmptyContent = new PageLayoutLambda(3, 2);
    public static final PageLayoutLambda VerticalMeasure = new PageLayoutLambda(3, 3);
    public static final PageLayoutLambda CircleDraw = new PageLayoutLambda(3, 4);
    public static final PageLayoutLambda FieldChrome = new PageLayoutLambda(3, 5);
    public final int kind;

    public PageLayoutLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object $this$RowMeasure, Object other, Object $composer) {
        dD alignmentLines = dD.a;
        Unit unit = Unit.a;
        ConfigLock empty = EmptyMarker2.a;
        switch (this.kind) {
            case 0: {
                LayoutFactory context = (LayoutFactory) $this$RowMeasure;
                J20 field = (J20) other;
                long constraints_2 = ((PackedConstraints) $composer).a;
                // The spacing from context.O is doubled into paddingPx and passed to
                // ConstraintsFactory.i as its first argument. If O returns 8, paddingPx is 16, a
                // placeable 200 wide reports width 184, and RtlPlacement gets 8 and mode 0.
                int defaultSpacing_1 = context.O(LayoutDefaults3.DefaultSpacing);
                int paddingPx = 2 * defaultSpacing_1;
                Placeable placeable = field.a(ConstraintsFactory.i(paddingPx, constraints_2, 0));
                int height = placeable.b;
                int width = placeable.a;
                return context.createLayoutDefault(
                        width - paddingPx,
                        height,
                        alignmentLines,
                        new RtlPlacement(defaultSpacing_1, 0, placeable));
            }
            case 1: {
                Modifier2 modifier = (Modifier2) $this$RowMeasure;
                ep $composer2 = (ep) other;
                ((Number) $composer).intValue();
                $composer2.V(-2126899193);
                // The ColorDrawLambda in the slot is rebuilt only when f reports a changed color
                // or the slot value equals EmptyMarker2.a, so a recomposition with the same color
                // reuses it.
                long color = ((SurfaceStyle) $composer2.k(Palette.surfaceStyle)).a;
                ModifierCompanion companion = ModifierCompanion.b;
                boolean changed = $composer2.f(color);
                Object factory = $composer2.K();
                if (changed || factory == empty) {
                    factory = new ColorDrawLambda(0, color);
                    $composer2.ag(factory);
                }
                Modifier2 then = modifier.f(androidx.compose.ui.draw.a.b(companion, (ActionCallback) factory));
                $composer2.p(false);
                return then;
            }
            case 2:
                // Returns unit in every case; Q is called only when bits 0 and 4 of the mask give
                // 16 and A() holds.
                if ((((Number) $composer).intValue() & 17) != 16 || !((ep) other).A()) {
                    return unit;
                }
                ((ep) other).Q();
                return unit;
            case 3: {
                LayoutFactory context_1 = (LayoutFactory) $this$RowMeasure;
                J20 field_1 = (J20) other;
                long constraints_3 = ((PackedConstraints) $composer).a;
                // Mirrors kind 0 on the other axis: paddingPx is the third argument, height is
                // reduced by it, and RtlPlacement gets mode 1. With spacing 8, a placeable 100
                // high reports 84.
                int defaultSpacing_2 = context_1.O(CircularProgress.DefaultSpacing);
                int paddingPx_1 = 2 * defaultSpacing_2;
                Placeable placeable_1 = field_1.a(ConstraintsFactory.i(0, constraints_3, paddingPx_1));
                int maxWidth = placeable_1.a;
                int maxHeight = placeable_1.b;
                return context_1.createLayoutDefault(
                        maxWidth,
                        maxHeight - paddingPx_1,
                        alignmentLines,
                        new RtlPlacement(defaultSpacing_2, 1, placeable_1));
            }
            case 4: {
                Density2 drawScope = (Density2) $this$RowMeasure;
                long center = ((DelayRequest) other).packedValue;
                // The radius argument is half of y applied to DrawDefaults.radius, and the packed
                // value from other is the center.
                Density2.ae(
                        drawScope,
                        ((Color2) $composer).packedValue,
                        drawScope.y(DrawDefaults.radius) / 2.0f,
                        center,
                        120);
                return unit;
            }
            case 5: {
                FocusStateHolder stateHolder = (FocusStateHolder) $this$RowMeasure;
                ep $composer3 = (ep) other;
                ((Number) $composer).intValue();
                $composer3.V(-1154662212);
                NQ focused = NQ.Focused;
                NQ unfocusedEmpty = NQ.UnfocusedEmpty;
                Object spec;
                // The first test selects the Collect.M spec. The YD0 spec covers the pairs
                // (UnfocusedEmpty, Focused) and (UnfocusedNotEmpty, UnfocusedEmpty), and any other
                // pair gets Collect.H(7, null).
                if (stateHolder.b(focused, unfocusedEmpty)) {
                    spec = Collect.M(67, 0, Icons.d, 2);
                } else {
                    if (!stateHolder.b(unfocusedEmpty, focused)
                            && !stateHolder.b(NQ.UnfocusedNotEmpty, unfocusedEmpty)) {
                        spec = Collect.H(7, null);
                    } else {
                        spec = new YD0(83, 67, Icons.d);
                    }
                }
                $composer3.p(false);
                return spec;
            }
            default: {
                Modifier2 modifier_1 = (Modifier2) $this$RowMeasure;
                ep $composer4 = (ep) other;
                ((Number) $composer).intValue();
                $composer4.V(359872873);
                WeakHashMap holderCache = ContextHolder.u;
                ContextHolder holder = Clock.k($composer4);
                // The ThemeResolver is rebuilt from holder.f only when g reports that holder
                // changed or the slot value equals EmptyMarker2.a.
                boolean recompose = $composer4.g(holder);
                Object resolver = $composer4.K();
                if (recompose || resolver == empty) {
                    resolver = new ThemeResolver(holder.f);
                    $composer4.ag(resolver);
                }
                ThemeResolver themeResolver = (ThemeResolver) resolver;
                $composer4.p(false);
                return themeResolver;
            }
        }
    }
}
