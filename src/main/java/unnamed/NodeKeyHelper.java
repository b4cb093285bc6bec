package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Bridge under the call sites' name: stores a layout node's new composite key hash and applies it. */
public final class NodeKeyHelper {
    private NodeKeyHelper() {
    }

    public static void updateKeyHash(int hash, Composer composer, int value, Function2 setter) {
        nm.u(hash, composer, value, setter);
    }
}
