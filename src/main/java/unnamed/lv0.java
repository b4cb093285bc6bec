package unnamed;

import androidx.work.WorkInfo;

/** String concatenation, hash and state checks the R8 build outlined. */
public final class lv0 {
    private lv0() {
    }

    public static String i(int value, String prefix) {
        return prefix + value;
    }

    /** One step of a data class hashCode: (acc + hash(value)) * multiplier. */
    public static int g(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** Whether a work item's state is final (succeeded, failed or cancelled). */
    public static boolean d(WorkInfo.State state) {
        return state.isFinished();
    }
}
