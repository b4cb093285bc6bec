// Library code moved verbatim out of HardwareFingerprint.java (not compiled): R8's class-initialisation read of
// the FingerprintJS fingerprinter's state (a library internal that exists nowhere in the tree); the value was unused.
package unnamed;

final class HardwareFingerprintLib {
    static void buildFingerprint() {
        int sourcesState = FingerprintSources.state;
    }
}
