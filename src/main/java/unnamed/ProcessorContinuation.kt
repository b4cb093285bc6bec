/*
 * Continuation that re-enters Store.process: on resume it saves the outcome in result, sets the
 * sign bit of stateBits and calls process again with a null argument and itself, while source,
 * helper, entries and name stay open mutable fields.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProcessorContinuation(
    private val store: Store,
    impl: BaseContinuationImpl,
) : ContinuationImpl(impl as Continuation<Any?>) {

    var result: Any? = null

    var stateBits: Int = 0

    var source: StoreSource? = null

    var helper: Store? = null

    var entries: LinkedHashMap<Any?, Any?>? = null

    var name: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateBits = this.stateBits or Integer.MIN_VALUE
        return Store.process(store, null, this)
    }
}
