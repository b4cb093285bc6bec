/*
 * Saved state for ScrollCapturer.route: outer, pending, current, index and count hold its values
 * between suspensions, and invokeSuspend stores the result, sets the sign bit of label and calls
 * route again with two null arguments and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RoutedContinuation(
    val scroll: ScrollCapturer,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {

    var outer: ScrollCapturer? = null
    var pending: Any? = null
    var current: ScrollRect? = null
    var index: Int = 0
    var count: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return ScrollCapturer.route(scroll, null, null, this)
    }
}
