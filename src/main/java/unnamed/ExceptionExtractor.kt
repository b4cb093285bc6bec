// Java interop bridge for kotlin.Result (an inline class whose members Java can't call), under the name
// the call sites give it: a Function1 handed a Result receives it boxed.
package unnamed

object ExceptionExtractor {
    /** The success value of a boxed kotlin.Result, or null on failure. */
    @JvmStatic fun value(result: Any?): Any? = (result as Result<*>).getOrNull()
    /** The failure of a boxed kotlin.Result, or null on success. */
    @JvmStatic fun exceptionOrNull(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
}
