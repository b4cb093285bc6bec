@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Reports whether [manager] has been set up for phone authentication. */
class PhoneAuthEnvironmentCheck(
    @JvmField val manager: PhoneAuthManager,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), BiCallback {

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows a failure passed in at start.
        result.getOrThrow()
        // Without secretSet the check reports false and logs that setAuthSDKInfo must be called
        // first.
        if (!this.manager.secretSet) {
            val log = AppLogger.tree
            log.tag("PhoneAuthManager")
            log.error("SDK尚未初始化，请先调用setAuthSDKInfo")
            return false
        }
        // Once secretSet is true, the check always reports true; the catch only guards the
        // logging.
        try {
            val log = AppLogger.tree
            log.tag("PhoneAuthManager")
            log.info("环境检查：SDK已初始化，默认支持一键登录")
            return true
        } catch (e: Exception) {
            val log = AppLogger.tree
            log.tag("PhoneAuthManager")
            log.error(e, "环境检查异常")
            return false
        }
    }

    public final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each call gets a fresh instance bound to the same manager.
        return PhoneAuthEnvironmentCheck(manager, completion as Continuation<Any?>)
    }

    public final override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as WorkScope, completion as Continuation<*>) as PhoneAuthEnvironmentCheck)
            .invokeSuspend(Result.success(Unit))
    }
}
