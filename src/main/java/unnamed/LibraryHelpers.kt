// Java interop bridge: LibraryHelpers is R8's merge of kotlin.collections.CollectionsKt and kotlinx.coroutines.BuildersKt
// statics as the call sites name them; members forward to the real functions.
package unnamed

import kotlinx.coroutines.launch

object LibraryHelpers {
    @JvmStatic fun <T> arrayListOf(elements: Array<out T>): ArrayList<T> = kotlin.collections.arrayListOf(*elements)
    /** BuildersKt.launch$default as the call sites write it (mask 3: a null context and start take launch's defaults). */
    @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, mask: Int): kotlinx.coroutines.Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT, block)
}
