package unnamed

/** How much of the app's startup a process runs: the main process runs all of it, other processes the minimum. */
enum class ProcessMode {
    FULL_USER_RUNTIME,
    MINIMAL_PROCESS_ONLY,
}
