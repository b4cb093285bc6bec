/*
 * Base for references with no receiver: it passes NO_RECEIVER to ReferenceImplBase along with the
 * given details.
 */
package unnamed;

public abstract class UnboundReference extends ReferenceImplBase
{
    public UnboundReference(final Class<?> clazz, final String name, final String signature, final int flags) {
        super(ReferenceReceivers.NO_RECEIVER, clazz, name, signature, flags);
    }
}
