/*
 * Wraps each emitted value in an Envelope carrying this emitter's tag and sends it to flow.
 */
package unnamed

class TaggedEmitter(
    val flow: RetryPolicy,
    val tag: Int,
) : yI {
    override suspend fun emit(value: Any?) {
        flow.send(Envelope(
            tag = tag,
            value = value,
        ))
        cS.ak()
    }
}
