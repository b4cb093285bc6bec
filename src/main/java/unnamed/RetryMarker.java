/*
 * Marker whose instances all compare equal to one another, share a hash code taken from the class
 * name, and print as "Retry".
 */
package unnamed;

public final class RetryMarker extends HY {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                Class otherClass = other.getClass();
                if (RetryMarker.class == otherClass) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return RetryMarker.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
