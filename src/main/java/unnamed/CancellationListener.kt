package unnamed

/** Told when the work it listens to was cancelled (DispatchFunction3 kind 3). */
fun interface CancellationListener {
    fun onCancelled()
}
