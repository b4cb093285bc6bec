/*
 * Wraps one int adjustment. Equals and hashCode depend on that int alone, so any two instances
 * with the same adjustment compare equal. toString hands nm.n the prefix, the value and ')'.
 */
package unnamed;

public final class FontWeightAdjustment implements pf0 {
    public final int fontWeightAdjustment;

    public FontWeightAdjustment(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FontWeightAdjustment) {
            return this.fontWeightAdjustment == ((FontWeightAdjustment) obj).fontWeightAdjustment;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so 300 hashes to 300.
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return nm.n(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
    }
}
