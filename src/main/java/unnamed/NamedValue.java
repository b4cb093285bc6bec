/*
 * py0 value with a key and a label; its string form is the label alone.
 */
package unnamed;

public final class NamedValue extends py0 {
    public final String key;
    public final String label;

    public NamedValue(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public final String toString() {
        return this.label;
    }
}
