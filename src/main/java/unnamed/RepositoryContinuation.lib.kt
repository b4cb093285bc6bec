/*
 * Suspending callable that just runs process() on the held host.
 */
package unnamed

class RepositoryContinuation(private val host: OwnerHost) {
        suspend operator fun invoke() = host.process()
    }
