// String concatenation helper R8 outlined from the app's log lines, under the name its call sites use.
package unnamed;

public final class TextJoin {
    private TextJoin() {
    }

    /** first + a + second + b + third. */
    public static String joinTwo(int a, int b, String first, String second, String third) {
        return first + a + second + b + third;
    }

    /** Appends separator and suffix to the builder and returns its text ("frame_1_r" + "." + "png"). */
    public static String appendAndBuild(StringBuilder builder, String separator, String suffix) {
        return builder.append(separator).append(suffix).toString();
    }

    /** first + second. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
