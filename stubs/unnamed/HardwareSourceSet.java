// Stand-in for the FingerprintJS Android library (com.github.fingerprintjs:fingerprint-android, JitPack only, served
// by no registry here), whose hardware signal provider R8 inlined into classes the tree does not hold.
// The hardware signals HardwareFingerprint hashes, each computed lazily (kotlin.Lazy of the signal).
package unnamed;

import kotlin.Lazy;

public final class HardwareSourceSet {
    public final Lazy hardwareInfo;
    public final Lazy hardwareDetails;
    public final Lazy hardwareTraits;
    public final Lazy hardwareProfile;
    public final Lazy stringValue;
    public final Lazy hardwareSpec;
    public final Lazy cameras;

    public HardwareSourceSet(Lazy hardwareInfo, Lazy hardwareDetails, Lazy hardwareTraits, Lazy hardwareProfile, Lazy stringValue, Lazy hardwareSpec, Lazy cameras) {
        this.hardwareInfo = hardwareInfo;
        this.hardwareDetails = hardwareDetails;
        this.hardwareTraits = hardwareTraits;
        this.hardwareProfile = hardwareProfile;
        this.stringValue = stringValue;
        this.hardwareSpec = hardwareSpec;
        this.cameras = cameras;
    }
}
