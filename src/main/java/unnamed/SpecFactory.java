/*
 * Builds a Qx0 from an Ox0 context supplied by the caller.
 */
package unnamed;

public interface SpecFactory {
    Qx0 create(Ox0 context);
}
