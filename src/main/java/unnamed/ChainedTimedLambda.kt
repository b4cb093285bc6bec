/*
 * Combines the input with a provider delay, processes that, adds a second delay from both, and
 * returns the input combined with both.
 */
package unnamed

class ChainedTimedLambda(private val owner: ChainedOwner) {
    suspend operator fun invoke(input: DurationValue): DurationValue {
        val remaining = input.combine(owner.delayProvider.delay(input))
        val left = owner.process(remaining)
        val post = owner.delayProvider.delay(remaining.combine(left), left)
        return input.combine(left.combine(post))
    }
}
