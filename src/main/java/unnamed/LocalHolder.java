/*
 * Holds one shared static ThreadLocal, which gives each thread its own value slot.
 */
package unnamed;

public abstract class LocalHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal();
}
