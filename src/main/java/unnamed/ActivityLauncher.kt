package unnamed

/** Receives the error that ended a launch (DispatchFunction3 kind 0). */
fun interface ActivityLauncher {
    fun invoke(error: Throwable)
}
