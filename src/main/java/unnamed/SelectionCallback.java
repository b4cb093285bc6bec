/*
 * Callable that re-runs ComposeUtils3.y with the captured dr and a composer. Both mode branches
 * make the same call with flags from IdGenerator.ai(1) and return cF0.a.
 */
package unnamed;

public final class SelectionCallback implements JL {
    public final int mode;
    public final dr tagState;

    public SelectionCallback(dr tagState, int flags, int mode) {
        this.mode = mode;
        this.tagState = tagState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.mode;
        // The cast to ep happens before the switch, so a wrong first argument fails in either
        // mode.
        ep composer = (ep) first;
        switch (i) {
            case 0: {
                int updatedFlags = IdGenerator.ai(1);
                ComposeUtils3.y(this.tagState, composer, updatedFlags);
                return cF0.a;
            }
            default: {
                int updatedFlags = IdGenerator.ai(1);
                ComposeUtils3.y(this.tagState, composer, updatedFlags);
                return cF0.a;
            }
        }
    }
}
