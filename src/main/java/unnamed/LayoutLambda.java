package unnamed;

/**
 * Captures every argument of MessageInputField so the same call can be replayed with a new
 * composer.
 */
public final class LayoutLambda implements SuspendFunction2 {
    public final String label;
    public final InputSpec spec;
    public final InputBinding binding;
    public final Modifier2 handler;
    public final InputRenderer renderer;
    public final InputMeasurer measurer;
    public final PhoneAuthCallback leadingSlot;
    public final PhoneAuthCallback trailingSlot;
    public final InputLayout layout;
    public final InputDecor decor;
    public final InputPlacer placer;
    public final InputFixer fixer;
    public final InputSizer sizer;
    public final InputLookup lookup;
    public final HeaderBuilder transform;
    public final ComposableLambda4 primary;
    public final ComposableLambda4 secondary;
    public final ComposableLambda4 tertiary;
    public final int flags;
    public final int mask;

    public LayoutLambda(String label, InputSpec spec, InputBinding binding, Modifier2 handler, InputRenderer renderer, InputMeasurer measurer, PhoneAuthCallback leadingSlot, PhoneAuthCallback trailingSlot, InputLayout layout, InputDecor decor, InputPlacer placer, InputFixer fixer, InputSizer sizer, InputLookup lookup, HeaderBuilder transform, ComposableLambda4 primary, ComposableLambda4 secondary, ComposableLambda4 tertiary, int flags, int mask) {
        this.label = label;
        this.spec = spec;
        this.binding = binding;
        this.handler = handler;
        this.renderer = renderer;
        this.measurer = measurer;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.layout = layout;
        this.decor = decor;
        this.placer = placer;
        this.fixer = fixer;
        this.sizer = sizer;
        this.lookup = lookup;
        this.transform = transform;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object additionalParameter) {
        // The low bit is always set on the first flag word. The second word passes through without
        // it.
        int changeToken = IdGenerator.changedFlags(this.flags | 1);
        int layoutDirective = IdGenerator.changedFlags(this.mask);
        MessageScreenKt.MessageInputField(this.label, this.spec, this.binding, this.handler, this.renderer, this.measurer, this.leadingSlot, this.trailingSlot, this.layout, this.decor, this.placer, this.fixer, this.sizer, this.lookup, this.transform, this.primary, this.secondary, this.tertiary, (Composer) composer, changeToken, layoutDirective);
        return Unit.a;
    }
}
