// Library code moved verbatim out of LabelValue.java (not compiled): R8's class-initialisation residue of the
// FingerprintJS signal's companion info and stability-level enum, library internals that exist nowhere in
// the tree (the library is served by no registry); the reads are discarded, so the signal needs none of them.
package unnamed;

final class LabelValueLib {
    static {
        // Touches these classes so their static state is initialized first.
        GC first = ZF.a;
        GC second = ZF.a;
        pv0[] entries = pv0.$VALUES;
    }
}
