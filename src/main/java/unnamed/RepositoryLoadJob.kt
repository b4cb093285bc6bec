/*
 * Suspends on repository.load() and returns whatever that call returns.
 */
package unnamed

class RepositoryLoadJob(private val repository: Repository) {
    suspend fun run() = repository.load()
}
