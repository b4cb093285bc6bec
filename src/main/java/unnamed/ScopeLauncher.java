/*
 * Runs one owner action chosen by the index fixed at construction. Index 0 invokes the owner's
 * callback. Indexes 1 to 3 launch a StartTask, StopTask or CancelTask in the owner's coroutine
 * scope and then call cleanup. Any other index releases the owner.
 */
package unnamed;

public final class ScopeLauncher extends ArityLambda implements Function0 {
    public final int index;
    public final ServiceOwner owner;

    public ScopeLauncher(ServiceOwner owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {

        switch (this.index) {
            case 0: {
                // A null callback makes this branch a no-op, and the cast assumes any non-null
                // callback is a Function0.
                ArityLambda callback = this.owner.callback;
                if (callback != null) {
                    ((Function0) callback).invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope scope = this.owner.scope;
                // CoroutineStart.UNDISPATCHED is requested, so the task starts on the calling
                // thread before launch returns.
                if (scope != null) {
                    StdlibHelpers.launch(
                            scope,
                            null,
                            CoroutineStart.UNDISPATCHED,
                            new StartTask(this.owner, null),
                            1);
                }
                // Runs after launch returns, and also when there was no scope.
                this.owner.cleanup();
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineScope scope = this.owner.scope;
                if (scope != null) {
                    StdlibHelpers.launch(
                            scope,
                            null,
                            CoroutineStart.UNDISPATCHED,
                            new StopTask(this.owner, null),
                            1);
                }
                this.owner.cleanup();
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineScope scope = this.owner.scope;
                if (scope != null) {
                    StdlibHelpers.launch(
                            scope,
                            null,
                            CoroutineStart.UNDISPATCHED,
                            new CancelTask(this.owner, null),
                            1);
                }
                this.owner.cleanup();
                return Unit.INSTANCE;
            }
            // Indexes outside 0 to 3, such as 4 or -1, all release the owner.
            default:
                this.owner.release();
                return Unit.INSTANCE;
        }
    }
}
