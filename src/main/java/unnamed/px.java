package unnamed;

import androidx.compose.runtime.Composer;

/** String-building, hash and remember-group steps the R8 build outlined. */
public final class px {
    private px() {
    }

    /** One step of a data class hashCode: (acc + hash(value)) * multiplier. */
    public static int a(int acc, int multiplier, float value) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int b(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** Closes the current remember group, opens the next one under key and reads its slot. */
    public static Object e(int key, Composer composer, boolean isNode) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static String f(int value, String before, String after) {
        return before + value + after;
    }

    public static String g(int first, String before, String middle, int second) {
        return before + first + middle + second;
    }

    public static StringBuilder l(int first, int second, String before, String middle, String after) {
        return new StringBuilder(before).append(first).append(middle).append(second).append(after);
    }
}
