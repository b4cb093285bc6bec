/*
 * Runs one of two render calls from a composition lambda: mode 0 calls renderFirst and every other
 * mode calls renderSecond, both with the stored callback and action.
 */
package unnamed;

public final class ModeInvoker implements SuspendFunction2 {
    public final int mode;
    public final ValueCallback first;
    public final Action second;

    public ModeInvoker(ValueCallback first, Action second, int marker, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int nextId = IdGenerator.nextId(49);
                AtomicNodeBase.renderFirst(this.first, this.second, composer, nextId);
                return UnitValue.INSTANCE;
            default:
                int nextId2 = IdGenerator.nextId(49);
                AtomicNodeBase.renderSecond(this.first, this.second, composer, nextId2);
                return UnitValue.INSTANCE;
        }
    }
}
