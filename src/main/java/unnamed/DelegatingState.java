/*
 * Forwards a() and c() to the object that source.f() returns, fetching it again on each call;
 * config, state (made from nR(0L)) and cache are held here, but neither method reads them.
 */
package unnamed;

public final class DelegatingState implements hD0 {
    public final pD0 source;
    public j5 config;
    public final c60 state;
    public final W50 cache;

    public DelegatingState(pD0 source, j5 config) {
        this.source = source;
        this.config = config;
        this.state = androidx.compose.runtime.d.j(new nR(0L));
        long[] empty = xo0.a;
        this.cache = new W50();
    }

    @Override
    public final Object a() {
        return this.source.f().a();
    }

    @Override
    public final Object c() {
        return this.source.f().c();
    }
}
