/*
 * Single-method contract that turns a ResolveContext into a result, typed only as Object.
 */
package unnamed;

public interface Resolver {
    Object resolve(ResolveContext context);
}
