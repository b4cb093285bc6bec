// Library code moved verbatim out of StringValueKey.java (not compiled): R8's class-initialisation residue of the
// FingerprintJS signal's companion info and stability-level enum, library internals that exist nowhere in
// the tree (the library is served by no registry); the reads are discarded, so the signal needs none of them.
package unnamed;

final class StringValueKeyLib {
    static {
        ValueSerializer serializer = SerializerRegistry.stringValue;
        ValueKind[] kinds = ValueKind.$VALUES;
    }
}
