package unnamed

class RefreshTask(val owner: RefreshController) {
    suspend fun run() {
        // Suspends until the store refresh finishes; any exception reaches the caller uncaught.
        owner.repository.store.refresh()
    }
}
