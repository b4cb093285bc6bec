/*
 * Sorts elements, each cast to ModelCenterRuntimeSpec, from highest priority to lowest; any other
 * element type makes compare throw ClassCastException.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec

class ActiveModelRouteExecutableRuntimeCandidatesComparator<T>() : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Descending by priority
        return compareValues((b as ModelCenterRuntimeSpec).priority, (a as ModelCenterRuntimeSpec).priority)
    }
}
