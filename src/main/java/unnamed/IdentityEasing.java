/*
 * Returns every input unchanged, so any float value passes through as is.
 */
package unnamed;

public final class IdentityEasing implements FloatTransform {
    @Override
    public final float transform(float input) {
        return input;
    }
}
