/*
 * Mutable record of a label with its position, selected and enabled flags, and an id.
 */
package unnamed;

public final class TextSpec {
    public String label;
    public int left;
    public int top;
    public boolean selected;
    public boolean enabled;
    public int id;
}
