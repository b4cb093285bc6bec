/*
 * Size resolver that always reports one fixed size, the SizeSingleton instance. Equality, hash and
 * string form all rest on that shared instance.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RealSizeResolver implements SizeResolver {
    public RealSizeResolver() {
        SizeSingleton size = SizeSingleton.INSTANCE;
    }
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RealSizeResolver) {
                RealSizeResolver other2 = (RealSizeResolver) other;
                SizeSingleton size = SizeSingleton.INSTANCE;
                other2.getClass();
                // Both sides refer to the same singleton, so this check passes for any other
                // RealSizeResolver.
                if (size.equals(size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public Object size(Continuation continuation) {
        // Returns at once without touching the continuation, so callers get the value without
        // suspending.
        return SizeSingleton.INSTANCE;
    }
    public int hashCode() {
        return SizeSingleton.INSTANCE.hashCode();
    }
    public String toString() {
        return "RealSizeResolver(size=" + SizeSingleton.INSTANCE + ')';
    }
}
