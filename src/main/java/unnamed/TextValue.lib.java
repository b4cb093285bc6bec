// Library code moved verbatim out of TextValue.java (not compiled): R8's class-initialisation residue of the
// FingerprintJS signal's companion info and stability-level enum, library internals that exist nowhere in
// the tree (the library is served by no registry); the reads are discarded, so the signal needs none of them.
package unnamed;

final class TextValueLib {
    static {
        // Reading these statics forces their classes to initialize before TextValue is used.
        BoundedCache cache = CacheDefaults.DEFAULT;
        ValueKind[] kinds = ValueKind.$VALUES;
    }
}
