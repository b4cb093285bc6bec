/*
 * A single-method interface that runs an action against a target with an explicit continuation and
 * returns an untyped result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

fun interface SuspendAction : ActionBase {
    fun execute(
        target: ActionTarget,
        action: StateAction,
        continuation: ContinuationImpl,
    ): Any?
}
