package com.velvitix.pokerrecorder.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ForegroundTask
import unnamed.StateHandler

internal class SelectionCompletionForegroundController(
    scope: CoroutineScope,
    private val requestSelectionCompletion: () -> Unit,
) {
    private val foregroundTask =
        ForegroundTask(scope) {
            requestSelectionCompletion()
        }

    fun onAppForeground() {
        // onForeground runs in a coroutine launched on the task's scope, not directly on the
        // caller's stack.
        foregroundTask.scope.launch {
            foregroundTask.onForeground()
        }
    }

    /**
     * The task is tied to lifecycle entry only after this call.
     */
    fun register(lifecycle: StateHandler) {
        lifecycle.onEnter(foregroundTask)
    }
}
