/*
 * Decides whether to request a model freshness check when the app is foregrounded, and passes the
 * outcome to onResult. The login, preload-status, selection-source and active-job suppliers are
 * read each time the ForegroundTask body runs. The task can be run directly through
 * onAppForeground or attached as a lifecycle observer through register.
 */
package com.velvitix.pokerrecorder.service

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ForegroundTask

class ModelFreshnessForegroundController(
    scope: CoroutineScope,
    private val isLoggedIn: () -> Boolean,
    private val currentStatus: () -> ModelCachePreloader.PreloadStatus,
    private val activeSelectionSource: () -> String?,
    private val hasActivePreloadJob: () -> Boolean,
    private val requestForegroundFreshness: () -> ModelFreshnessResult,
    private val onResult: (ModelFreshnessResult) -> Unit = {}
) {
    private val foregroundTask = ForegroundTask(scope) {
        val result = when (ModelFreshnessPolicy.INSTANCE.decideForegroundCheck(
            isLoggedIn(),
            currentStatus(),
            activeSelectionSource(),
            hasActivePreloadJob()
        )) {
            ModelFreshnessDecision.SKIP_NOT_LOGGED_IN -> ModelFreshnessResult.SKIPPED_NOT_LOGGED_IN
            // Both decisions call requestForegroundFreshness in the same way. Only a logged-out
            // user is given a skipped result without calling it.
            ModelFreshnessDecision.QUEUE_AFTER_ACTIVE_JOB,
            ModelFreshnessDecision.CHECK_REMOTE -> requestForegroundFreshness()
        }
        onResult(result)
    }

    fun onAppForeground() {
        // Runs the task in the scope it was built with, so callers need not supply their own.
        foregroundTask.scope.launch { foregroundTask.run() }
    }

    fun register(lifecycle: Lifecycle) {
        lifecycle.addObserver(foregroundTask)
    }
}
