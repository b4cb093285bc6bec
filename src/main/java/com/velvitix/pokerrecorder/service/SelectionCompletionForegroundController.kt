/*
 * Wraps requestSelectionCompletion in a ForegroundTask bound to the given scope. onAppForeground
 * runs that task in the task's own scope, and register adds the same task as an observer of a
 * lifecycle.
 */
package com.velvitix.pokerrecorder.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ForegroundTask
import androidx.lifecycle.Lifecycle

internal class SelectionCompletionForegroundController(
    scope: CoroutineScope,
    private val requestSelectionCompletion: () -> Unit,
) {
    private val foregroundTask =
        ForegroundTask(scope) {
            requestSelectionCompletion()
        }

    fun onAppForeground() {
        // Launching a coroutine means onAppForeground returns without waiting for the task to
        // finish.
        foregroundTask.scope.launch {
            foregroundTask.run()
        }
    }

    fun register(lifecycle: Lifecycle) {
        lifecycle.addObserver(foregroundTask)
    }
}
