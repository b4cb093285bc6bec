/*
 * Predicate over destinations that answers true only for a destination whose info id is not yet a
 * key in the owner's entries map.
 */
package unnamed;

public final class DestinationFilter implements OneArgFunction {
    public final int kind;
    public final DestinationRegistry owner;

    public DestinationFilter(DestinationRegistry owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a Destination, or the cast fails.
        Destination destination = (Destination)object;
        switch (this.kind) {
            default: {
                return !this.owner.entries.containsKey(destination.info.id);
            }
            case 0: 
        }
        return !this.owner.entries.containsKey(destination.info.id);
    }
}
