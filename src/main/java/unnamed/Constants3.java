/*
 * Exposes the shared ComposeNodeTypes.a value as the constant defaults.
 */
package unnamed;

public interface Constants3 {
    public static final ComposeNodeTypes defaults = ComposeNodeTypes.a;
}
