/*
 * Abstract cursor contract with iteration, reset, size, position and key queries, per-column reads
 * and a range setter.
 */
package unnamed;

public interface Cursor2 {
    int getColumnCount();

    boolean hasNext();

    void reset();

    int size();

    boolean isNull();

    long getLong(int i);

    int getIndex();

    Object getKey();

    int getPosition();

    Object getValue(int i);

    int getColumnIndex();

    long getId();

    void setRange(int from, int to, int lower, int upper);
}
