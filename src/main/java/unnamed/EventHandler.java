package unnamed;

/**
 * A data source that also reacts to events through a Resolver.
 */
public interface EventHandler
extends DataSource {
    public void handleEvent(Resolver resolver);
}
