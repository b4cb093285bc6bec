/*
 * Function1 whose behaviour depends on variant and which holds two Function1 values. Variant 0
 * takes a ParentSnapshot, allocates a new id and returns a SnapshotRecord built from the id, the
 * parent and both functions. Any other variant calls first and then second with the same argument
 * and returns Unit.
 */
package unnamed;

public final class ForwardingAction extends LambdaBase implements Function1 {
    public final int variant;
    public final Function1 first;
    public final Function1 second;

    public ForwardingAction(Function1 first, Function1 second, int variant) {
        super(1);
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (variant) {
            case 0:
                {
                    ParentSnapshot parent = (ParentSnapshot) arg;
                    long id;
                    // Snapshot ids are handed out under the shared lock
                    synchronized (SnapshotIds.LOCK) {
                        // Post-increment returns the old counter value. Under the lock, each call
                        // therefore gets a distinct id and the shared counter advances by one.
                        id = SnapshotIds.nextId++;
                    }
                    Function1 first = this.first;
                    Function1 second = this.second;
                    return new SnapshotRecord(id, parent, first, second);
                }
            case 1:
                {
                    // Order matters here: first always runs before second, and both receive the
                    // identical argument.
                    this.first.invoke(arg);
                    this.second.invoke(arg);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.first.invoke(arg);
                    this.second.invoke(arg);
                    return Unit.INSTANCE;
                }
        }
    }
}
