// String concatenation helper R8 outlined from the app's log lines, under the name its call sites use.
package unnamed;

public final class TextConcat {
    private TextConcat() {
    }

    /** prefix + value + suffix. */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
