/*
 * Wraps a single Identifier and rejects null at construction.
 */
package unnamed;

public final class IdHolder {
    public final Identifier id;

    public IdHolder(Identifier id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }
}
