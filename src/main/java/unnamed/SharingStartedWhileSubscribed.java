/*
 * A value with no fields whose equality, hash and text are fixed: any two instances compare equal
 * and share one hash code.
 */
package unnamed;

public final class SharingStartedWhileSubscribed {

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SharingStartedWhileSubscribed) {
            ((SharingStartedWhileSubscribed) obj).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash of the two fixed timeout values
        int u = Long.hashCode(0L) * 31;
        // Example: Long.hashCode(0L) is 0, so the result equals Long.hashCode(Long.MAX_VALUE).
        return Long.hashCode(Long.MAX_VALUE) + u;
    }

    @Override
    public final String toString() {
        GrowableList list = CoroutineLauncher.build(new GrowableList(2));
        return "SharingStarted.WhileSubscribed(" + CollectionUtils.joinToString(list, null, null, null, null, 63) + ')';
    }
}
