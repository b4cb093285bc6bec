/*
 * Exposes one shared ConstValue, constructed with zero, as a default.
 */
package unnamed;

public abstract class ConstHolder {
   public static final ConstValue DEFAULT = new ConstValue(0);
}
