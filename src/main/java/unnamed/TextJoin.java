// String concatenation helper R8 outlined from the app's log lines, under the name its call sites use.
package unnamed;

public final class TextJoin {
    private TextJoin() {
    }

    /** first + a + second + b + third. */
    public static String joinTwo(int a, int b, String first, String second, String third) {
        return first + a + second + b + third;
    }
}
