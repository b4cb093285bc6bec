/*
 * Stores each incoming producer value on the shared owner, then runs the block with the owner's
 * scope value.
 */
package unnamed

class ChainedInvokeLambda(
    private val `$env`: ChainedOwner,
    private val `$block`: suspend (Any?) -> Unit,
) : suspend (ProducerValue) -> Unit {
    override suspend fun invoke(`obj$iv`: ProducerValue) {
        this.`$env`.producerValue = `obj$iv`
        `$block`.invoke(this.`$env`.scopeValue)
    }
}
