/*
 * Captures the arguments of one surface call so the composer can run it again. invoke unboxes the
 * changed argument without using it. It then forwards the stored state, effect, Modifier2, enabled
 * flag and callbacks to SurfaceComposables.surface with adjusted flags.
 */
package unnamed;

public final class SurfaceInvoker extends ArityLambda implements TwoArgFunction
{
    public final SurfaceState state;
    public final NoArgFunction effect;
    public final Modifier2 owner;
    public final boolean enabled;
    public final SurfaceCallbacks callbacks;
    public final int flags;
    
    public SurfaceInvoker(final SurfaceState state, final NoArgFunction effect, final Modifier2 owner, final boolean enabled, final SurfaceCallbacks callbacks, final int flags) {
        super(2);
        this.state = state;
        this.effect = effect;
        this.owner = owner;
        this.enabled = enabled;
        this.callbacks = callbacks;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object changed) {
        final UiComposer composer = (UiComposer)o;
        ((Number)changed).intValue();
        // Bit 1 is forced on before IdGenerator.adjustFlags, so stored flags of 0 are passed as
        // adjustFlags(1).
        final int forcedBit = 1;
        final int changedFlags = IdGenerator.adjustFlags(this.flags | forcedBit);
        final SurfaceState state = this.state;
        final Modifier2 owner = this.owner;
        final boolean enabled = this.enabled;
        SurfaceComposables.surface(state, this.effect, owner, enabled, this.callbacks, composer, changedFlags);
        return VoidResult.INSTANCE;
    }
}
