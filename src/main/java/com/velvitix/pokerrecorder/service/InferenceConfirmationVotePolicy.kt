/*
 * Turns per-window inference timing aggregates from InferenceMetrics into a minimum
 * confirmation-vote count. After ensureRegistered adds the listener, each accepted aggregate is
 * stored under lock by window and route. When a window holds both packed_320 and packed_640, their
 * averages are summed and a new snapshot is published in the volatile current field.
 * currentSnapshot and currentLuaRuntimeConfig read that field without taking the lock.
 */
package com.velvitix.pokerrecorder.service

import unnamed.AggregateSnapshot
import unnamed.AppLogger
import unnamed.InferenceMetrics

internal object InferenceConfirmationVotePolicy {
    const val DEFAULT_CONFIRM_VOTES = 4
    private const val SLOW_CONFIRM_VOTES = 2
    private const val SLOW_SUM_THRESHOLD_MS = 300.0
    private const val MAX_TRACKED_WINDOWS = 4
    private const val ROUTE_320 = "packed_320"
    private const val ROUTE_640 = "packed_640"

    data class RouteAggregate(
        val routeKey: String,
        val avgMs: Double,
        val count: Int
    )

    private val lock = Any()
    /**
     * Keyed by windowStart and then by route, and guarded by lock. The insertion order of windows
     * decides which ones pruneOldWindowsLocked drops.
     */
    private val windows = LinkedHashMap<Long, MutableMap<String, RouteAggregate>>()
    @Volatile
    private var current: ConfirmationVoteRuntimeSnapshot = ConfirmationVoteRuntimeSnapshot()
    @Volatile
    private var registered = false
    @Volatile
    private var unregisterListener: (() -> Unit)? = null

    /**
     * Double-checked: the volatile flag skips the lock once registered, and the second check under
     * lock stops two threads from both adding a listener.
     */
    fun ensureRegistered() {
        if (registered) return
        synchronized(lock) {
            if (registered) return
            val listener: (AggregateSnapshot) -> Unit = ::onAggregate
            InferenceMetrics.listeners.add(listener)
            // Captures the exact listener instance that was added, so resetForTesting removes that
            // same one.
            unregisterListener = {
                InferenceMetrics.listeners.remove(listener)
            }
            registered = true
        }
    }

    fun currentSnapshot(): ConfirmationVoteRuntimeSnapshot = current

    /**
     * Only min_confirm_votes and reason are always present, and every other key is added only when
     * its snapshot field is non-null. One snapshot is read, so all values come from the same
     * update.
     */
    fun currentLuaRuntimeConfig(): Map<String, Any?> {
        val snapshot = currentSnapshot()
        return mapOf(
            "confirmation" to mutableMapOf<String, Any?>(
                "min_confirm_votes" to snapshot.minConfirmVotes,
                "reason" to snapshot.reason
            ).apply {
                snapshot.windowStart?.let { put("window_start", it) }
                snapshot.avg320Ms?.let { put("avg320_ms", it) }
                snapshot.avg640Ms?.let { put("avg640_ms", it) }
                snapshot.sumAvgMs?.let { put("sum_avg_ms", it) }
                snapshot.count320?.let { put("count320", it) }
                snapshot.count640?.let { put("count640", it) }
            }
        )
    }

    private fun onAggregate(snapshot: AggregateSnapshot) {
        synchronized(lock) {
            // Aggregates with no route, another route, no inferences or a non-positive average are
            // ignored and leave the windows and snapshot untouched.
            val routeKey = snapshot.routeKey ?: return
            if ((routeKey != ROUTE_320 && routeKey != ROUTE_640) ||
                snapshot.inferenceCount <= 0 ||
                snapshot.avgMs <= 0.0
            ) {
                return
            }

            val routeAggregate = RouteAggregate(
                routeKey = routeKey,
                avgMs = snapshot.avgMs,
                count = snapshot.inferenceCount
            )
            val windowBuckets = windows.getOrPut(snapshot.windowStart) { LinkedHashMap() }
            // A later report for the same window and route overwrites the earlier one; the flag is
            // only logged.
            val replacedRouteSnapshot = windowBuckets.put(routeKey, routeAggregate) != null
            pruneOldWindowsLocked()

            val bucket320 = windowBuckets[ROUTE_320]
            val bucket640 = windowBuckets[ROUTE_640]
            // Until both routes have reported for this window, the published snapshot stays
            // unchanged.
            if (bucket320 == null || bucket640 == null) return

            val sumAvgMs = bucket320.avgMs + bucket640.avgMs
            // The limit is strict. For example, 180 + 150 = 330 ms gives 2 votes, while 150 + 150
            // = 300 ms keeps 4.
            val reason = if (sumAvgMs > SLOW_SUM_THRESHOLD_MS) {
                "slow_inference_sum"
            } else {
                "inference_sum_within_budget"
            }
            val next = ConfirmationVoteRuntimeSnapshot(
                minConfirmVotes = if (reason == "slow_inference_sum") {
                    SLOW_CONFIRM_VOTES
                } else {
                    DEFAULT_CONFIRM_VOTES
                },
                reason = reason,
                windowStart = snapshot.windowStart,
                avg320Ms = bucket320.avgMs,
                avg640Ms = bucket640.avgMs,
                sumAvgMs = sumAvgMs,
                count320 = bucket320.count,
                count640 = bucket640.count,
                updatedAtMs = System.currentTimeMillis()
            )
            current = next
            logPolicyRefreshLocked(replacedRouteSnapshot)
        }
    }

    private fun logPolicyRefreshLocked(replacedRouteSnapshot: Boolean) {
        val current = current
        AppLogger.logger.info(
            "[确认阈值][perf] window=${current.windowStart ?: "-"} avg320=${current.avg320Ms ?: "-"} " +
                "count320=${current.count320 ?: "-"} avg640=${current.avg640Ms ?: "-"} " +
                "count640=${current.count640 ?: "-"} sum=${current.sumAvgMs ?: "-"} " +
                "min_confirm_votes=${current.minConfirmVotes} reason=${current.reason} " +
                "replaced_route_snapshot=$replacedRouteSnapshot"
        )
    }

    /**
     * Drops the first-inserted windows until four remain. A window reported again keeps its
     * original position, and the window just added is last, so it is never the one removed.
     */
    private fun pruneOldWindowsLocked() {
        while (windows.size > MAX_TRACKED_WINDOWS) {
            val oldest = windows.keys.firstOrNull() ?: break
            windows.remove(oldest)
        }
    }

    internal fun onAggregateForTesting(snapshot: AggregateSnapshot) {
        onAggregate(snapshot)
    }

    /**
     * Clears windows, restores a default snapshot and detaches the listener, so the next
     * ensureRegistered call adds it again.
     */
    internal fun resetForTesting() {
        synchronized(lock) {
            windows.clear()
            current = ConfirmationVoteRuntimeSnapshot()
            unregisterListener?.invoke()
            unregisterListener = null
            registered = false
        }
    }
}
