/*
 * Watches a connectivity flow and reacts each time it changes from false to true. If the user is
 * logged in it requests a model freshness check; otherwise it reports a not-logged-in skip. start
 * and stop manage a single collector job.
 */
package com.velvitix.pokerrecorder.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class ModelFreshnessNetworkRecoveryController(
    private val scope: CoroutineScope,
    private val isConnected: Flow<Boolean>,
    private val isLoggedIn: () -> Boolean,
    private val requestFreshness: () -> ModelFreshnessResult,
    private val onResult: (ModelFreshnessResult) -> Unit = {}
) {
    private var observerJob: Job? = null

    fun start() {
        // Later start calls do nothing while a job is held, so at most one collector runs.
        if (observerJob != null) return
        observerJob = scope.launch {
            // React only when connectivity comes back
            isConnected.distinctUntilChanged().drop(1).collect { connected ->
                if (connected) {
                    onResult(if (isLoggedIn()) requestFreshness() else ModelFreshnessResult.SKIPPED_NOT_LOGGED_IN)
                }
            }
        }
    }

    fun stop() {
        observerJob?.cancel()
        // Clearing the reference lets a later start launch a new collector.
        observerJob = null
    }
}
