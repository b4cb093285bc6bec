package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * kind 0 decrypts data with a password, kind 1 resumes the continuation held in data, and other
 * kinds set closed on a StreamHolder. The no-argument form is kind 2 with null data, so it does
 * nothing.
 */
public final class AesDecryptFunction implements Function1 {
    public final int kind;
    public Object data;

    public AesDecryptFunction() {
        this.kind = 2;
    }

    public AesDecryptFunction(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // The decrypting body of kind 0 stays out of the build (AesDecryptFunction.orphans.lib.java):
                    // the app's encrypted model artifacts are not decoded here, so they are refused.
                    throw new UnsupportedOperationException("encrypted model artifacts are not decrypted in this build");
                default:
                    // Kinds 1 and 2 (AesDecryptFunction.orphans.lib.java): nothing constructs them.
                    throw new IllegalStateException("kind " + this.kind);
            }
        } catch (Throwable e) {
            // Checked exceptions from the crypto calls escape unwrapped, even though invoke does
            // not declare them.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
