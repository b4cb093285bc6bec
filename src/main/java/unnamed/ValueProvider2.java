/*
 * Supplies a Qx0 on demand, with no arguments.
 */
package unnamed;

public interface ValueProvider2 {
    Qx0 provide();
}
