// Java interop bridge: ListModifierScope.writeIntAndPair is R8's outline of the compound-key-hash write of a
// layout node (remember the hash, then apply ComposeUiNode's SetCompositeKeyHash); it forwards to the one
// StringHelper holds.
package unnamed

import androidx.compose.runtime.Composer

object ListModifierScope {
    @JvmStatic
    fun writeIntAndPair(value: Int, composer: Composer, tag: Int, updater: Function2<*, *, *>) =
        StringHelper.writeIntAndPair(value, composer, tag, updater)
}
