/*
 * Calls beginUpdate, resolves value, then writes the result to both source.state and latest.
 */
package unnamed

class StateUpdateJob(private val holder: ChannelHandle, private val value: Any?) {
    suspend fun run() {
        holder.beginUpdate()
        val newValue = holder.resolveValue(value)
        (holder.source.state as MutableValue<Any?>).value = newValue
        (holder.latest as MutableValue<Any?>).value = newValue
    }
}
