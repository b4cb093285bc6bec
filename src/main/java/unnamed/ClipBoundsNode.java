/*
 * Node whose a step passes only the writer and remember manager to gp.e; DEFAULT is a shared
 * instance built from 0, 0 and 3.
 */
package unnamed;

public final class ClipBoundsNode extends Ja0 {
    public static final ClipBoundsNode DEFAULT = new ClipBoundsNode(0, 0, 3);

    public ClipBoundsNode(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void a(Ql applier, sc arguments, Dt0 writer, Cl0 rememberManager) {
        gp.e(writer, rememberManager);
    }
}
