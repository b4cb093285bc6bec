// Stand-in for the FingerprintJS Android library (com.github.fingerprintjs:fingerprint-android, JitPack only, served
// by no registry here), whose hardware signal provider R8 inlined into classes the tree does not hold.
// The loader of the hardware signal sources: this stand-in has no signal provider and refuses, so
// HardwareFingerprint fails and AuthInterceptor sends no fingerprint header (it logs the failure).
package unnamed;

import android.content.Context;

public final class SourceLoader {
    public final Context context;
    public final int kind;

    public SourceLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public LoadedSources load() {
        throw new UnsupportedOperationException("FingerprintJS hardware signals are not part of this build");
    }
}
