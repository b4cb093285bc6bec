package unnamed;

/**
 * Base of the FingerprintJS signal copies: each signal holds one value and gives it as the text that a
 * fingerprint hashes (HardwareFingerprint joins the texts of its parts in order).
 */
public abstract class EnumValue {
    public abstract String getValue();
}
