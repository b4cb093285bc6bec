/*
 * A LoadState that never holds a result: getResult always returns null, and isActive reports the
 * flag given at construction, which toString shows as Active or New.
 */
package unnamed;

public final class EmptyState implements LoadState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final StateResult getResult() {
        return null;
    }

    @Override
    public final String toString() {
        return HashUtils.appendLabelAndClose(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
