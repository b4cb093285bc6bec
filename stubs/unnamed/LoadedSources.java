// Stand-in for the FingerprintJS Android library (com.github.fingerprintjs:fingerprint-android, JitPack only, served
// by no registry here), whose hardware signal provider R8 inlined into classes the tree does not hold.
// The loaded signal sources, as HardwareFingerprint reads them.
package unnamed;

public final class LoadedSources {
    public final HardwareSourceSet sources;

    public LoadedSources(HardwareSourceSet sources) {
        this.sources = sources;
    }
}
