/*
 * Saves the resumed value in result, then collects flow with a null argument.
 */
package unnamed

class FlowCollectContinuation2(private val flow: MultiFlow) {
    var result: Any? = null
    var collector: ValueCollector? = null
    suspend operator fun invoke(result: Any?): Any? {
        this.result = result
        return flow.collect(null)
    }
}
