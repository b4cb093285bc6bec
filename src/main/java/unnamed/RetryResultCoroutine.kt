/*
 * Reads a StoreState for a Boolean flag and returns it paired with that flag; if the read fails,
 * the state is replaced by a ReadFailureState holding a version and the error. Without the flag
 * the version is retryCount; with it, the version comes from the store's versionSource, which may
 * suspend. label tracks the two suspension points: 1 after StoreBackend.read and 2 after
 * currentVersion, with error and flag kept in fields across them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class RetryResultCoroutine(
    val store: StoreBackend,
    val retryCount: Int,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), TwoArgFunction {

    /**
     * The read failure, kept so it can still be used when resuming at label 2.
     */
    var error: Throwable? = null
    var label = 0
    var flag = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = RetryResultCoroutine(store, retryCount, completion as Continuation<Any?>)
        // The first lambda argument becomes flag; a non-Boolean fails the cast.
        cont.flag = (value as Boolean)
        return cont
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as Boolean, p2 as Continuation<*>) as RetryResultCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val self = this
        val store = self.store
        val coroutineSuspended = COROUTINE_SUSPENDED
        val flag: Boolean
        var state: StoreState? = null
        var innerError: Throwable? = null

        when (self.label) {
            0 -> {
                result.getOrThrow()
                flag = self.flag
                try {
                    self.flag = flag
                    self.label = 1
                    val currentResult = StoreBackend.read(store, flag, self)
                    if (currentResult === coroutineSuspended) return coroutineSuspended
                    state = currentResult as StoreState
                } catch (error: Throwable) {
                    innerError = error
                }
            }
            1 -> {
                flag = self.flag
                try {
                    state = result.getOrThrow() as StoreState
                } catch (error: Throwable) {
                    innerError = error
                }
            }
            2 -> {
                flag = self.flag
                val failure = self.error
                val version = (result.getOrThrow() as Number).toInt()
                // Only reached with flag true: for example, a version of 3 with a saved error e
                // yields Pair(ReadFailureState(3, e), true); a failed currentVersion is rethrown
                // by getOrThrow.
                return Pair(ReadFailureState(version, failure), flag)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (innerError != null) {
            // Without the flag the stored count is used; otherwise the current one is fetched.
            val version: Int
            if (!flag) {
                version = self.retryCount
            } else {
                val versionSource = store.versionSource()
                self.error = innerError
                self.flag = flag
                self.label = 2
                val currentVersion = versionSource.currentVersion()
                if ((currentVersion as Any?) === coroutineSuspended) return coroutineSuspended
                version = (currentVersion as Number).toInt()
            }
            state = ReadFailureState(version, innerError)
        }
        return Pair(state, flag)
    }
}
