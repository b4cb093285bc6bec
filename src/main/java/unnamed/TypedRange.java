/*
 * Immutable pair of an IntRange and a RootNode type, equal when both parts are equal and hashed as
 * range*31 + type. toString labels it "Node(...)" rather than with the class name. Only type is
 * null-checked in the constructor.
 */
package unnamed;

public final class TypedRange {
    public final IntRange range;

    public final RootNode type;

    public TypedRange(IntRange range, RootNode type) {
        Intrinsics.r(type, "type");
        this.range = range;
        this.type = type;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypedRange)) {
            return false;
        }
        final TypedRange that = (TypedRange)other;
        return Intrinsics.areEqual(this.range, that.range) && Intrinsics.areEqual(this.type, that.type);
    }
    
    @Override
    public final int hashCode() {
        return this.type.hashCode() + this.range.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Node(range=");
        sb.append(this.range);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(")");
        return sb.toString();
    }
}
