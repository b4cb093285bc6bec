/*
 * Immutable holder for two objects, either of which may be null; it adds no equality or hashing
 * beyond identity.
 */
package unnamed;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
