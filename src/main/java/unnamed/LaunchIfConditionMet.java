/*
 * Callback that checks $state according to $id. When the check passes, it launches a task into
 * $scope through gL0.ao and returns TRUE; otherwise it launches nothing and returns FALSE. Ids 0
 * and 2 test state.a() and launch an ic0. Id 1 and every other id test state.d() and launch a jc0.
 */
package unnamed;

public final class LaunchIfConditionMet extends YT implements FL {
    public final int $id;
    public final Rs $scope;
    public final jw $state;

    public LaunchIfConditionMet(int i, Rs scope, jw state) {
        super(0);
        this.$id = i;
        this.$state = state;
        this.$scope = scope;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 2 have identical bodies, as do case 1 and default, so $id only chooses
        // between the a/ic0 pair and the d/jc0 pair.
        return switch (this.$id) {
            case 0 -> {
                jw state = this.$state;
                if (state.a()) {
                    ic0 task = new ic0(state, null);
                    // Each task is built from the state with a null second argument and handed to
                    // gL0.ao with two nulls and 3. The returned Boolean tells the caller whether a
                    // launch happened.
                    gL0.ao(this.$scope, null, null, task, 3);
                    yield Boolean.TRUE;
                }
                yield Boolean.FALSE;
            }
            case 1 -> {
                jw state = this.$state;
                if (state.d()) {
                    jc0 task = new jc0(state, null);
                    gL0.ao(this.$scope, null, null, task, 3);
                    yield Boolean.TRUE;
                }
                yield Boolean.FALSE;
            }
            case 2 -> {
                jw state = this.$state;
                if (state.a()) {
                    ic0 task = new ic0(state, null);
                    gL0.ao(this.$scope, null, null, task, 3);
                    yield Boolean.TRUE;
                }
                yield Boolean.FALSE;
            }
            default -> {
                jw state = this.$state;
                if (state.d()) {
                    jc0 task = new jc0(state, null);
                    gL0.ao(this.$scope, null, null, task, 3);
                    yield Boolean.TRUE;
                }
                yield Boolean.FALSE;
            }
        };
    }
}
