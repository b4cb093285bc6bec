/*
 * Suspends until the owner's progress finishes moving to 1.0.
 */
package unnamed

suspend fun floatAnimationCoroutine(owner: PokerHost) {
    owner.progress.moveTo(1.0f)
}
