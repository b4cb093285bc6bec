/*
 * Key made of width, height and settings; a() builds an rq from the same three values and ignores
 * its host argument.
 */
package unnamed;

public final class RequestKey implements QB {
    public final int width;
    public final int height;
    public final eC settings;

    public RequestKey(int width, int height, eC settings) {
        this.width = width;
        this.height = height;
        this.settings = settings;
    }

    @Override // unnamed.QB
    public final CG0 a(bE0 host) {
        return new rq(this.width, this.height, this.settings);
    }

    public final boolean equals(Object obj) {
        // Two keys are equal when width and height match and FR.i accepts the two settings
        // objects.
        return (obj instanceof RequestKey) && ((RequestKey) obj).width == this.width && ((RequestKey) obj).height == this.height && FR.i(((RequestKey) obj).settings, this.settings);
    }

    public final int hashCode() {
        // Combines the three parts with multiplier 31; e.g. settings hash h, width 2 and height 3
        // give (h+62)*31+3.
        return (this.settings.hashCode() + (this.width * 31)) * 31 + this.height;
    }
}
