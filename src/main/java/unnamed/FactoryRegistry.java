/*
 * Composite MessageFactory that delegates to the first entry in its factories array whose supports
 * check accepts the class. An empty array makes create throw UnsupportedOperationException and
 * supports return false.
 */
package unnamed;

public final class FactoryRegistry implements MessageFactory {

    public MessageFactory[] factories;

    @Override
    public final MessageLayout create(Class cls) {
        for (MessageFactory action : this.factories) {
            if (action.supports(cls)) {
                return action.create(cls);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    @Override
    public final boolean supports(final Class clazz) {
        for (MessageFactory action : this.factories) {
            if (action.supports(clazz)) {
                return true;
            }
        }
        return false;
    }
}
