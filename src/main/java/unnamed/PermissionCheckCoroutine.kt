@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import com.velvitix.pokerrecorder.network.model.config.PermissionItem
import com.velvitix.pokerrecorder.network.model.config.PermissionType
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class PermissionCheckCoroutine(
    val permissionItem: PermissionItem,
    val context: Context,
    val stateHolder: BooleanState,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), TwoArgFunction {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PermissionCheckCoroutine(permissionItem, context, stateHolder, completion as Continuation<Any?>)

    /**
     * Unlike the other lambdas, invoke discards the body's return value and yields Unit. The body
     * never suspends, so it needs no label.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = create(p1, p2 as Continuation<*>) as PermissionCheckCoroutine
        coroutine.invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // An id that fromId maps to null leaves stateHolder unchanged.
        val permissionType = PermissionType.fromId(permissionItem.id)
        if (permissionType != null) {
            val enabled = resolveSubscriptionService(context, permissionType)
            stateHolder.setValue(enabled)
        }
        return Unit
    }
}
