// kotlinx.coroutines.flow combine(flow1, ..., flow5, transform) under the call sites' name: emits the
// transform of the latest values of all five flows each time one of them emits.
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

@OptIn(ExperimentalCoroutinesApi::class)
class CombineFlow<R>(private val flows: Array<Flow<*>>, private val transform: Any) : AbstractFlow<R>() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collectSafely(collector: FlowCollector<R>) {
        val block = transform as suspend (Any?, Any?, Any?, Any?, Any?) -> R
        combine(*(flows as Array<Flow<Any?>>)) { v -> block(v[0], v[1], v[2], v[3], v[4]) }.collect(collector)
    }
}
