/*
 * A FocusNode whose only change is printing as the fixed text <Head>.
 */
package unnamed;

public final class ListHead extends FocusNode {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
