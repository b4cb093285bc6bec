package unnamed;

/** HardwareFingerprint's source loader and the lazy ResultBox of what it loads (see SwitchSupplier kind 17). */
public final class SourceHolder {
    public SourceLoader loader;
    public Object result;
}
