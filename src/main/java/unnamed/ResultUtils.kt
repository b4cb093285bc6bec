// Java interop bridge for androidx.compose.runtime.Updater (an inline class: set-impl/update-impl), under the
// name the call sites give it.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object ResultUtils {
    @JvmStatic fun <T, V> set(composer: Composer, block: Function2<T, V, Unit>, value: V) = Updater<T>(composer).set(value, block)
    @JvmStatic fun <T, V> M(composer: Composer, block: Function2<T, V, Unit>, value: V) = set(composer, block, value)
    /** The decompiled call sites name it update, but each is a node setter of an emitted layout node: Updater.set. */
    @JvmStatic fun <T, V> update(composer: Composer, block: Function2<T, V, Unit>, value: V) = Updater<T>(composer).set(value, block)
    @JvmStatic fun <T, V> setNodeValue(composer: Composer, block: Function2<T, V, Unit>, value: V) = set(composer, block, value)
    @JvmStatic fun <T, V> applySetter(composer: Composer, block: Function2<T, V, Unit>, value: V) = set(composer, block, value)
}
