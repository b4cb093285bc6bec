// Java interop helper under the name the call sites give it: the IllegalArgumentException a require(...) throws.
package unnamed;

public final class ArgChecks {
    private ArgChecks() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
