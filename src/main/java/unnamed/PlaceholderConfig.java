/*
 * Value type holding only a size, compared with Xs0.a. hashCode mixes in 3 and true as fixed
 * terms, and toString prints verticalAlign=Bottom and animate=true as fixed text.
 */
package unnamed;

public final class PlaceholderConfig {
    public final long size;

    public PlaceholderConfig(long size) {
        this.size = size;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PlaceholderConfig && Xs0.a(this.size, ((PlaceholderConfig) obj).size);
    }

    public final int hashCode() {
        return Boolean.hashCode(true) + px.b(3, Long.hashCode(this.size) * 31, 31);
    }

    public final String toString() {
        return nm.A("PlaceholderConfig(size=", Xs0.f(this.size), ", verticalAlign=Bottom, animate=true)");
    }
}
