/*
 * Runs one deferred teardown step: each instance keeps three untyped objects and an int kind. a()
 * casts the objects according to kind and runs one branch. Kinds 0 and 3 pass an object to the
 * lifecycle of the key. Kinds 1 and 2 call remove on an Eu0 holder. Any other kind writes a
 * saved-state map back into a shared table.
 */
package unnamed;

import java.util.Map;

public final class DisposableAction implements jA {
    public final int kind;
    public final Object key;
    public final Object owner;
    public final Object target;

    public DisposableAction(Object target, Object key, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final void a() {
        // What target, key and owner hold depends on kind, so an instance whose objects don't
        // match its kind fails here with ClassCastException.
        switch (this.kind) {
            case 0:
                ((FL) this.target).invoke();
                ((nX) this.key).getLifecycle().b((Q1) this.owner);
                break;
            case 1:
                ((Eu0) this.target).remove(this.key);
                ((q9) this.owner).d_2.j(this.key);
                break;
            case 2:
                B70 transitionOwner = (Bz) this.target;
                B60 entry = (B60) this.key;
                transitionOwner.b().c(entry);
                ((Eu0) this.owner).remove(entry);
                break;
            case 3:
                ((nX) this.key).getLifecycle().b((jX) this.target);
                oX pendingObserver = (oX) ((sl0) this.owner).a;
                // A null reference skips only this extra call; the lifecycle call above has
                // already run.
                if (pendingObserver != null) {
                    pendingObserver.a();
                }
                break;
            default:
                Qn0 stateHolder = (Qn0) this.target;
                Object registered = stateHolder.b.j(this.key);
                Sn0 registry = (Sn0) this.owner;
                // Only the registry that is still registered for this key saves its state
                if (registered == registry) {
                    Map savedState = registry.c();
                    boolean isEmpty = savedState.isEmpty();
                    Map savedStates = stateHolder.a;
                    // An empty map removes the key instead of being stored, so this branch never
                    // puts an empty map into the table.
                    if (isEmpty) {
                        savedStates.remove(this.key);
                    } else {
                        savedStates.put(this.key, savedState);
                    }
                }
                break;
        }
    }

    /**
     * Kind 3 constructor, with the slots filled to match the casts in case 3: the lifecycle owner
     * in key, the observer in target and the reference holder in owner.
     */
    public DisposableAction(nX lifecycleOwner, jX observer, sl0 observerRef) {
        this.kind = 3;
        this.key = lifecycleOwner;
        this.target = observer;
        this.owner = observerRef;
    }
}
