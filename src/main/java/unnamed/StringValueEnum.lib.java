// Library code moved verbatim out of StringValueEnum.java (not compiled): R8's class-initialisation residue of the
// FingerprintJS signal's companion info and stability-level enum, library internals that exist nowhere in
// the tree (the library is served by no registry); the reads are discarded, so the signal needs none of them.
package unnamed;

final class StringValueEnumLib {
    static {
        // The results are discarded. The reads only force CacheHolder and ValueKind to initialize
        // before this class is used.
        BoundedCache cache = CacheHolder.cache;
        BoundedCache schemeCache = CacheHolder.cache;
        ValueKind[] kinds = ValueKind.values();
    }
}
