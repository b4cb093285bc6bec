/*
 * Immutable snapshot of per-seat show-card toggles, their revision counts and a generation
 * counter, which luaInput flattens into a string-keyed map.
 */
package com.velvitix.pokerrecorder.service

data class DynamicShowCardSnapshot(
    val contextKey: String = "",
    val seats: List<DynamicShowCardSeat> = emptyList(),
    val enabled: Set<PlayerPosition> = emptySet(),
    val revisions: Map<PlayerPosition, Long> = emptyMap(),
    val generation: Long = 0L,
    val runtimeSupported: Boolean = false,
) {
    /**
     * configured is true only when seats exist and runtime support is on, and each position key is
     * replaced by its value field.
     */
    fun luaInput(): Map<String, Any?> = mapOf(
        "configured" to (seats.isNotEmpty() && runtimeSupported),
        "enabled_positions" to enabled.map { it.value },
        "revisions" to revisions.mapKeys { it.key.value },
    )
}
