package unnamed;

import androidx.compose.runtime.Composer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import kotlin.jvm.functions.Function0;

/**
 * The merged statics class under the name its call sites give it; here only the digest HardwareFingerprint
 * hashes with. The build's own hash function was not recovered: SHA-256 of the UTF-8 text, as lowercase hex.
 */
public final class LuaTables {
    private LuaTables() {
    }

    public static String digest(String text) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder sb = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }

    /** The optional/forced update dialog card (ReleaseDialog.kt). */
    public static void showReleaseDialog(String imageUrl, String message, String version, Function0 onUpdate, Function0 onDismiss,
            boolean forceUpdate, boolean dismissOnClickOutside, Composer composer, int changed) {
        ReleaseDialogKt.ReleaseDialog(imageUrl, message, version, onUpdate, onDismiss, forceUpdate, dismissOnClickOutside, composer, changed);
    }
}
