/*
 * Orders elements from highest to lowest priority by casting each to ModelCenterRuntimeSpec, so
 * any other element type throws ClassCastException.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec

class ActiveModelRouteRuntimeCandidatesComparator<T>() : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Descending by priority
        return compareValues((b as ModelCenterRuntimeSpec).priority, (a as ModelCenterRuntimeSpec).priority)
    }
}
