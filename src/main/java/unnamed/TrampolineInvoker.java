/*
 * Adapts a two-argument invoke into one call of fontSettingsSection, passing the four stored
 * values, a fresh id from IdGenerator.nextId(1), and the composer given as the first argument.
 */
package unnamed;

public final class TrampolineInvoker implements SuspendFunction2 {
    public final HandLayout source;
    public final ValueHolder4 target;
    public final float radius;
    public final ValueCallback callback;

    public TrampolineInvoker(HandLayout handLayout, ValueHolder4 valueHolder4, float radius, ValueCallback callback, int marker) {
        this.source = handLayout;
        this.target = valueHolder4;
        this.radius = radius;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        int nextId = IdGenerator.nextId(1);
        FloatingWindowEditorKt.fontSettingsSection(this.source, this.target, this.radius, this.callback, composer, nextId);
        return UnitValue.INSTANCE;
    }
}
