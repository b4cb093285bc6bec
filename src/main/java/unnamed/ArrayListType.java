/*
 * Subclass of jY whose b() always reports the fixed type name kotlin.collections.ArrayList.
 */
package unnamed;

public final class ArrayListType extends jY {
    @Override
    public final String b() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListType(kr0 descriptor) {
        super(descriptor);
    }
}
