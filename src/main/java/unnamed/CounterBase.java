/*
 * Abstract counter that pairs a value with an int count; increment reads the count and writes back
 * one more.
 */
package unnamed;

public abstract class CounterBase {

    public static void increment(CounterBase counter) {
        counter.setCount(counter.getCount() + 1);
    }

    public abstract int getCount();

    public abstract Object getValue();

    public abstract void setCount(int i);
}
