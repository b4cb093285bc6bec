package unnamed;

/** Bridge under the call sites' name: the failed-requirement throw of Compose's inline checks. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
