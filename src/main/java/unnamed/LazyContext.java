/*
 * Observer built on AnalyticsEventBase for the given owner. It takes the shared default
 * EventDispatcher and creates its own DialogOptions from 7, false and false.
 */
package unnamed;

public final class LazyContext extends AnalyticsEventBase implements Observer {
    public final DialogOptions properties;
    public final EventDispatcher dispatcher;

    public LazyContext(Owner owner) {
        super(owner);
        this.dispatcher = SharedHolder.defaultInstance;
        this.properties = new DialogOptions(7, false, false);
    }
}
