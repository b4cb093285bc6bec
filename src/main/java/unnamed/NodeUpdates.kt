// Java interop bridge for androidx.compose.runtime.Updater.set (an inline class: set-impl), under the name
// SubscriptionDialogs gives it, and the compound-key-hash write that follows it (SharedUtils).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object NodeUpdates {
    @JvmStatic fun <T, V> set(composer: Composer, block: Function2<T, V, Unit>, value: V) = Updater<T>(composer).set(value, block)
}

object SharedUtils {
    /** Writes the node's compound key hash: remembers it, then applies the setter with it. */
    @JvmStatic fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<T, Int, Unit>) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }

    /** The four parts joined in order (what a Kotlin string template compiles to). */
    @JvmStatic fun concat(a: String?, b: String?, c: String?, d: String?): String = "$a$b$c$d"
}
