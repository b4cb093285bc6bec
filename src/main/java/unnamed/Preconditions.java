package unnamed;

/**
 * Java interop bridge for the precondition check Compose inlines (requirePrecondition): a failed
 * check throws IllegalArgumentException with the message.
 */
public final class Preconditions {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
