package unnamed;

/**
 * Mutable flag and long with no synchronization of their own.
 */
public final class StateHolder {
    public boolean flag;
    public long value;
}
