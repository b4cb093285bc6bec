package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Installs a new handle on the controller's manager and then suspends until the
 * coroutine is cancelled; the cancellation callback gets this scope and the controller.
 */
internal suspend fun ListenerScope.initAuth(repository: AuthController): Nothing =
    suspendCancellableCoroutine { cont ->
        val manager = repository.manager
        val source = manager.source
        // The source is prepared before its handle is stored.
        source.prepare()
        manager.currentHandle.set(ListenerHandle(manager, source))
        // Nothing resumes this continuation; cancellation is the only exit.
        cont.invokeOnCancellation(ScopedCallback(5, this@initAuth, repository))
    }
