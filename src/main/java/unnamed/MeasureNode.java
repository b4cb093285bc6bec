/*
 * Read-only accessors, plus a resolve step that takes an index and an lW completion.
 */
package unnamed;

public interface MeasureNode {
    Wl getBounds();

    int getCount();

    int getId();

    float getScale();

    float getWeight();

    Object resolve(int index, lW completion);
}
