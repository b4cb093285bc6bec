/*
 * Holds five corner shapes from extra-small to extra-large. The constructor always copies them
 * from DefaultShapes. Equality, hashing and the text form all cover the five fields in that same
 * order.
 */
package unnamed;

public final class ShapeSet {

    public final CornerShape extraSmall;
    public final CornerShape small;
    public final CornerShape medium;
    public final CornerShape large;
    public final CornerShape extraLarge;

    public ShapeSet() {
        CornerShape extraSmallShape = DefaultShapes.extraSmall;
        CornerShape smallShape = DefaultShapes.small;
        CornerShape mediumShape = DefaultShapes.medium;
        CornerShape largeShape = DefaultShapes.large;
        CornerShape extraLargeShape = DefaultShapes.extraLarge;

        this.extraSmall = extraSmallShape;
        this.small = smallShape;
        this.medium = mediumShape;
        this.large = largeShape;
        this.extraLarge = extraLargeShape;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ShapeSet)) return false;

        ShapeSet that = (ShapeSet) other;

        // The five pairs are checked in size order through FR.i, and the check stops at the first
        // pair that fails.
        return FR.i(this.extraSmall, that.extraSmall)
                && FR.i(this.small, that.small)
                && FR.i(this.medium, that.medium)
                && FR.i(this.large, that.large)
                && FR.i(this.extraLarge, that.extraLarge);
    }

    @Override
    public int hashCode() {
        // Each field's hashCode is folded in with a factor of 31, starting from extraSmall, so
        // swapping two shapes changes the result.
        int h = extraSmall.hashCode();

        h = (h * 31) + small.hashCode();
        h = (h * 31) + medium.hashCode();
        h = (h * 31) + large.hashCode();
        h = (h * 31) + extraLarge.hashCode();

        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The prefix is "Shapes(", not the class name. The output reads Shapes(extraSmall=...,
        // small=..., medium=..., large=..., extraLarge=...).
        sb.append("Shapes(");
        sb.append("extraSmall=").append(extraSmall).append(", ");
        sb.append("small=").append(small).append(", ");
        sb.append("medium=").append(medium).append(", ");
        sb.append("large=").append(large).append(", ");
        sb.append("extraLarge=").append(extraLarge);
        sb.append(")");
        return sb.toString();
    }
}
