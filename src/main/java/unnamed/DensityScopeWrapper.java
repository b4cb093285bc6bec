/*
 * Implements hx by forwarding c() and j() unchanged to the wrapped KZ, holding no other state.
 */
package unnamed;

public final class DensityScopeWrapper implements hx {
    public final KZ density;

    public DensityScopeWrapper(KZ density) {
        this.density = density;
    }

    @Override
    public final float c() {
        return this.density.c();
    }

    @Override
    public final float j() {
        return this.density.j();
    }
}
