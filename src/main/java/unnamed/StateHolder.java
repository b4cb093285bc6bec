/*
 * Groups an owner with three things: a StateHandler that is given this holder, a fresh StateCache,
 * and a visible flag created from Boolean.FALSE.
 */
package unnamed;

public final class StateHolder {
    public final StateOwner owner;
    public final StateHandler handler;
    public final StateCache cache;
    public final MutableValue visible;

    public StateHolder(StateOwner owner) {
        this.owner = owner;
        // The handler receives this before cache and visible are assigned, so anything it reads
        // from them during its own construction is still null.
        this.handler = new StateHandler(this);
        this.cache = new StateCache();
        this.visible = androidx.compose.runtime.d.j(Boolean.FALSE);
    }
}
