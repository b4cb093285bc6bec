@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation2(val owner: AuthInterceptor, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    var prefs: StoredPrefs? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added; the lower bits of label keep their value.
        this.label = this.label or Int.MIN_VALUE
        return owner.loadStoredPrefs(this)
    }
}
