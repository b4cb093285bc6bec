/*
 * Saves and restores thread-local state for the ThreadContextElement entries of a coroutine
 * context, using the value from updateThreadContext as the token later given to restore. A context
 * with zero such elements yields the noThreadElements sentinel. A non-Int state is treated as a
 * single element. An Int count makes findOne fill a ThreadContextState. restore branches on the
 * token's type, so it needs the token produced for that same context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ContextUtils {
    val noThreadElements = Symbol("NO_THREAD_ELEMENTS", 2)

    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // With no saved state the context is counted anew; the next checks allow the result to be
        // either an Int count or a single element.
        val state = oldState ?: countElements(context)
        if (state === 0) return noThreadElements
        if (state !is Int) {
            RuntimeChecks.checkReceiver(state)
            return (state as ThreadContextElement<Any?>).updateThreadContext(context)
        }
        return context.fold(ThreadContextState(state, context), findOne)
    }

    fun countElements(context: CoroutineContext): Any {
        return context.fold(0, countAll)!!
    }

    fun restore(context: CoroutineContext, oldState: Any?) {
        if (oldState !== noThreadElements) {
            if (oldState !is ThreadContextState) {
                // Here the token is one element's saved value, so restoreFold looks that element
                // up again in the context before restoring it.
                val element = context.fold(null, restoreFold)
                if (element == null) {
                    throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
                }
                RuntimeChecks.checkReceiver(element)
                (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
            } else {
                val elements = oldState.elements
                var i = elements.size - 1
                while (i >= 0) {
                    // Stored elements are restored in the reverse order of their update
                    (elements[i] as ThreadContextElement<Any?>).restoreThreadContext(context, oldState.values[i])
                    i--
                }
            }
        }
    }

    val countAll = FoldOperation(0.toByte(), 7)

    val findOne = FoldOperation(0.toByte(), 9)

    val restoreFold = FoldOperation(0.toByte(), 8)
}
