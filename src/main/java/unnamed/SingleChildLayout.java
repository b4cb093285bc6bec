/*
 * Ja0 subclass whose a method only passes node.g(0) to painter.Q; DEFAULT is built with 0, 1, 1.
 */
package unnamed;

public final class SingleChildLayout extends Ja0 {
    public static final SingleChildLayout DEFAULT = new SingleChildLayout(0, 1, 1);

    @Override
    public final void a(Ql node, sc constraints, Dt0 painter, Cl0 env) {
        painter.Q(node.g(0));
    }

    public SingleChildLayout(int flags, int ignore, int extra) {
        super(flags, ignore, extra);
    }
}
