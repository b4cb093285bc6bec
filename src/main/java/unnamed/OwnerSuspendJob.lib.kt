/*
 * Suspends until OwnerHost.awaitReady returns for the given owner host.
 */
package unnamed

class OwnerSuspendJob(private val owner: OwnerHost) {
    suspend fun run() {
        OwnerHost.awaitReady(owner)
    }
}
