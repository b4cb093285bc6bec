// App code moved verbatim out of OverlayComposableLambda.java (not compiled, not library code): kind 3 / default
// (card over ContentSpec, which exists nowhere) with its constructor. Nothing in the tree constructs kind 3.
// (Kind 2, the optional update dialog, is back in OverlayComposableLambda.java.)
package unnamed;

final class OverlayComposableLambdaOrphans {
    /**
     * Constructor for kind 3. callback handles clicks on the scrim, and contentSpec, dependency
     * and extra go to the card's content lambda.
     */
    public OverlayComposableLambda(Function0 callback, ContentSpec contentSpec, Function0 dependency, Function0 extra) {
        this.kind = 3;
        this.callback = callback;
        this.data = contentSpec;
        this.dependency = dependency;
        this.extra = extra;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                ep composer4 = (ep) obj;
                // When the low two bits of the flags equal 2 and composer4.A() returns true, Q()
                // is called instead of drawing anything.
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.A()) {
                    composer4.Q();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // Draws a full-size black scrim at 60% alpha. Clicks on it run callback.
                    long copyWithAlpha = Colors.copy(0.6f, Color2.Black);
                    PoolHolder poolHolder = PoolHolder.pool;
                    Modifier e = Modifiers2.clickable(Modifiers2.background(Sizes.FillWholeMaxWidth, copyWithAlpha, poolHolder), false, null, null, (Function0) this.callback, 7);
                    IntrinsicMeasurePolicy boxMeasure = ComposeRuntimeHelper.boxMeasure(RecordingTelemetry.centerAlignment, false);
                    int compoundKeyHash = composer4.P;
                    CompositionHandle locals = composer4.m();
                    // The scrim modifier is materialized against composer4 before the node is
                    // emitted, and it is set on the node last.
                    Modifier materialize = Collect.materialize(composer4, e);
                    Constants3.defaults.getClass();
                    EmptyContext emptyContext = ComposeNodeTypes.constructor;
                    composer4.Z();
                    if (composer4.O) {
                        composer4.l(emptyContext);
                    } else {
                        composer4.aj();
                    }
                    ResultUtils.setNodeValue(composer4, ComposeNodeTypes.measurePolicySetter, boxMeasure);
                    ResultUtils.setNodeValue(composer4, ComposeNodeTypes.localsSetter, locals);
                    EmptyKeyProvider emptyKeyProvider = ComposeNodeTypes.keyHashSetter;
                    // The key hash is written only when O is set or the value K() returns differs
                    // from compoundKeyHash, so an unchanged hash is not written again.
                    if (composer4.O || !Intrinsics.areEqual(composer4.K(), compoundKeyHash)) {
                        StringHelper.writeIntAndPair(compoundKeyHash, composer4, compoundKeyHash, emptyKeyProvider);
                    }
                    ResultUtils.setNodeValue(composer4, ComposeNodeTypes.modifierSetter, materialize);
                    // The card spans 80% of the scrim's width.
                    Modifier c = SizeKt.fillMaxWidth(modifierCompanion, 0.8f);
                    composer4.V(1849434622);
                    // The card's own click handler has no keys, so it is created once and reused
                    // on every recomposition.
                    Object rememberedValue4 = composer4.K();
                    if (rememberedValue4 == EmptyMarker2.EMPTY) {
                        // Taps on the card run ServiceProvider(3) rather than callback.
                        rememberedValue4 = new ServiceProvider(3);
                        composer4.ag(rememberedValue4);
                    }
                    composer4.p(false);
                    // The card gets padding of 12 and a border of width 1. Its content comes from
                    // MainScreenLambda kind 11, built from the ContentSpec and the two callbacks
                    // dependency and extra.
                    ComposeUtils.renderCard(Modifiers2.clickable(c, false, null, null, (Function0) rememberedValue4, 6), PaddingDefaults.all(12), FR.l(ColorPalette.paletteColor14, composer4, 6), null, Collect.borderStroke(1, ColorPalette.paletteColor15), EnumEntriesFactory.composableLambda(903809974, new MainScreenLambda((ContentSpec) this.data, (Function0) this.dependency, (Function0) this.extra, 11), composer4), composer4, 221184, 8);
                    composer4.p(true);
                }
                return unit;
        }
    }
}
