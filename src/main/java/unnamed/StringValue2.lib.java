// Library code moved verbatim out of StringValue2.java (not compiled): R8's class-initialisation residue of the
// FingerprintJS signal's companion info and stability-level enum, library internals that exist nowhere in
// the tree (the library is served by no registry); the reads are discarded, so the signal needs none of them.
package unnamed;

final class StringValue2Lib {
    static {
        // Touches the shared cache and the value kinds so they are initialized first.
        BoundedCache cache = Caches.shared;
        ValueKind[] kinds = ValueKind.$VALUES;
    }
}
