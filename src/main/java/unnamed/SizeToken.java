/*
 * Defines four named size constants, Small, Medium, Large and Huge, each created once in the
 * static initializer. All four pass the same value, 18, to BaseSize, so they are distinct objects
 * built from identical input.
 */
package unnamed;

public final class SizeToken extends BaseSize {
    public static final SizeToken Small;
    public static final SizeToken Medium;
    public static final SizeToken Large;
    public static final SizeToken Huge;

    static {
        SizeToken sizeToken = new SizeToken(18);
        Small = sizeToken;
        SizeToken sizeToken2 = new SizeToken(18);
        Medium = sizeToken2;
        SizeToken sizeToken3 = new SizeToken(18);
        Large = sizeToken3;
        SizeToken sizeToken4 = new SizeToken(18);
        Huge = sizeToken4;
    }

    public SizeToken(int n) {
        super(n);
    }
}
