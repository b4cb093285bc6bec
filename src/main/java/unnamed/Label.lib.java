// Library code moved verbatim out of Label.java (not compiled): R8's class-initialisation residue of the
// FingerprintJS signal's companion info and stability-level enum, library internals that exist nowhere in
// the tree (the library is served by no registry); the reads are discarded, so the signal needs none of them.
package unnamed;

final class LabelLib {
    static {
        BoundedCache cache = LabelDefaults.cache;
        LabelType[] labelTypes = LabelType.$VALUES;
    }
}
