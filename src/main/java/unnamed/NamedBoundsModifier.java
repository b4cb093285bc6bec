/*
 * Holds a name and a replaceable Bounds and answers the cJ0 edge queries from it; leftOf, topOf,
 * rightOf and bottomOf each return one field of the current bounds and ignore their hx and Timeout
 * arguments. Because the bounds sit in a mutable holder, after setBounds every query, equals,
 * hashCode and toString report the new values.
 */
package unnamed;

public final class NamedBoundsModifier implements cJ0 {

    public final MutableValue boundsState;

    public final String name;

    public NamedBoundsModifier(Bounds bounds, String name) {
        this.name = name;
        // getBounds and setBounds cast this holder to MutableStateImpl, so the factory's result
        // must be of that type.
        this.boundsState = androidx.compose.runtime.d.j(bounds);
    }

    public final Bounds getBounds() {
        return (Bounds) ((MutableStateImpl) this.boundsState).getValue();
    }

    public final void setBounds(Bounds bounds) {
        ((MutableStateImpl) this.boundsState).setValue(bounds);
    }

    @Override
    public final int bottomOf(hx density) {
        return getBounds().bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The name plays no part: only the two current Bounds are compared, and hashCode also
        // follows the bounds alone, so changing them while an instance sits in a hash-based
        // collection can make it unfindable.
        return (obj instanceof NamedBoundsModifier) && FR.i(getBounds(), ((NamedBoundsModifier) obj).getBounds());
    }

    @Override
    public final int hashCode() {
        return getBounds().hashCode();
    }

    @Override
    public final int leftOf(hx density, Timeout timeout) {
        return getBounds().left;
    }

    @Override
    public final int rightOf(hx density, Timeout timeout) {
        return getBounds().right;
    }

    @Override
    public final int topOf(hx density) {
        return getBounds().top;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append("(left=");
        sb.append(getBounds().left);
        sb.append(", top=");
        sb.append(getBounds().top);
        sb.append(", right=");
        sb.append(getBounds().right);
        sb.append(", bottom=");
        return StringHelper.appendIntChar(sb, getBounds().bottom, ')');
    }
}
