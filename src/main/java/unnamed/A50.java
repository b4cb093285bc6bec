/*
 * Copies the entries of another instance's field a into its own at construction and answers key
 * lookups from that copy.
 */
package unnamed;

public final class A50 extends kt {
    public A50(kt initialExtras) {
        super();
        FR.r(initialExtras, "initialExtras");
        this.a.putAll(initialExtras.a);
    }

    public A50(int i) {
        // The int argument is ignored; this always copies from ht.b.
        this(ht.b);
    }

    @Override
    public final Object a(jt key) {
        FR.r(key, "key");
        return this.a.get(key);
    }
}
