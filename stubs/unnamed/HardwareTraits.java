// Stand-in for the FingerprintJS Android library (com.github.fingerprintjs:fingerprint-android, JitPack only, served
// by no registry here), whose hardware signal provider R8 inlined into classes the tree does not hold.
// One hardware signal of HardwareSourceSet: its value, as the text the fingerprint hashes.
package unnamed;

public final class HardwareTraits extends EnumValue {
    public final String value;

    public HardwareTraits(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
