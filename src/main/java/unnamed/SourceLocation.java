/*
 * A mutable source position where Integer.MIN_VALUE means unset; toString appends the location to
 * Object's default string.
 */
package unnamed;

public final class SourceLocation {
    public int location;

    public SourceLocation(int location) {
        this.location = location;
    }

    public final boolean isSet() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return StringHelper.appendIntString(new StringBuilder().append(super.toString()).append("{ location = "), this.location, " }");
    }
}
