/*
 * Static helpers shared by many classes. Hash steps add one field's hash to a running total and
 * multiply, so a chain of calls gives a class's hashCode. The string helpers join pieces into
 * toString text, and checkEnumNotNull applies Kotlin's null rule to enums stored as ints.
 * nextGroupValue moves a composition to its next replaceable group. Many methods do the same thing
 * with their arguments in a different order, so each call site picks the one whose parameter order
 * it uses.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The app's shared hashCode/toString steps (R8 outlined them out of the data classes).
 * A hash step folds one field into the running hash: (acc + hash(value)) * multiplier.
 */
public abstract class HashUtils {
    /**
     * Long.hashCode folds the two halves together (value ^ value >>> 32), so 1L adds 1. The int
     * arithmetic wraps on overflow, as hashCode does.
     */
    public static int mix(int acc, long value, int m) { return (acc + Long.hashCode(value)) * m; }
    public static int hashLong(int acc, long value, int m) { return (acc + Long.hashCode(value)) * m; }
    public static int combineLong(int acc, long value, int m) { return (acc + Long.hashCode(value)) * m; }
    /**
     * Float.hashCode works on the float's bit pattern, so 0.0f and -0.0f hash differently.
     */
    public static int mixFloat(int acc, int m, float value) { return (acc + Float.hashCode(value)) * m; }
    public static int hashFloat(int acc, int m, float value) { return (acc + Float.hashCode(value)) * m; }
    /**
     * A null field adds 0, so with acc 3 and m 31 the result is 93.
     */
    public static int hashObject(int acc, int m, Object value) { return (acc + (value == null ? 0 : value.hashCode())) * m; }
    /**
     * An int field adds itself: combine(5, 3, 31) gives (3 + 5) * 31 = 248.
     */
    public static int combine(int value, int acc, int m) { return (acc + value) * m; }
    public static int combine(Object value, int acc, int m) { return (acc + (value == null ? 0 : value.hashCode())) * m; }
    public static int b(int value, int acc, int m) { return (acc + value) * m; }
    public static int combineInt(int value, int acc, int m) { return (acc + value) * m; }
    public static int hashCombine(int value, int acc, int m) { return (acc + value) * m; }
    public static int hashInt(int value, int acc, int m) { return (acc + value) * m; }
    public static int hashStep(int value, int acc, int m) { return (acc + value) * m; }
    public static int mixInt(int value, int acc, int m) { return (acc + value) * m; }

    /** Kotlin's null check of a parameter whose enum R8 turned into an int (0 stands for null). */
    public static void checkEnumNotNull(int value, String name) {
        // Because 0 means null here, valid enum values must be stored as numbers from 1 up.
        if (value == 0) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /**
     * For example, concatIntWithText(3, "a=", ",") gives "a=3,".
     */
    public static String concatIntWithText(int value, String prefix, String suffix) { return prefix + value + suffix; }
    public static String wrapNumber(int value, String prefix, String suffix) { return prefix + value + suffix; }
    public static String joinNumbers(int a, String prefix, String middle, int b) { return prefix + a + middle + b; }
    /**
     * The builder keeps the appended text after the call, and the returned string is its whole
     * content.
     */
    public static String appendClosing(StringBuilder sb, String text, char end) { sb.append(text); sb.append(end); return sb.toString(); }
    public static String appendLabelAndClose(StringBuilder sb, String text, char end) { sb.append(text); sb.append(end); return sb.toString(); }
    public static String appendLongWithSuffix(long value, String suffix, StringBuilder sb) { sb.append(value); sb.append(suffix); return sb.toString(); }
    public static String appendThree(StringBuilder sb, String a, String b, String c) { sb.append(a); sb.append(b); sb.append(c); return sb.toString(); }

    /**
     * The builder starts with a, and the caller may keep appending to it.
     */
    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b); sb.append(c); sb.append(d); sb.append(e);
        return sb;
    }

    /** Ends the current replace group, opens the next one under key, and returns its remembered slot. */
    public static Object nextGroupValue(int key, Composer composer, boolean isNode) {
        // The current group is ended before the next one starts, so the new group sits beside it
        // rather than inside it; rememberedValue gives Composer.Empty when nothing has been stored
        // yet.
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
