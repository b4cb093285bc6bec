/*
 * Keeps the current show-card snapshot in a StateFlow that outside code can read but not write.
 * Every change runs in a synchronized method that reads the snapshot, builds a new one and writes
 * it back. This means collectors of state only ever see whole snapshots, and generation rises with
 * most changes. Enabled positions and revision counts survive only while the context key stays the
 * same and runtime support stays on.
 */
package com.velvitix.pokerrecorder.service

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DynamicShowCards {
    private val mutable = MutableStateFlow(DynamicShowCardSnapshot())
    val state = mutable.asStateFlow()

    @Synchronized
    fun configure(contextKey: String, seats: List<DynamicShowCardSeat>) {
        val old = mutable.value
        // When both the context and the seats are unchanged, the method returns early and
        // generation stays as it is.
        if (old.contextKey == contextKey && old.seats == seats) return
        // Same context: keep only enabled positions that still have a seat
        val enabled = if (old.contextKey == contextKey) {
            old.enabled.intersect(seats.map { it.position }.toSet())
        } else {
            emptySet()
        }
        val revisions = if (old.contextKey == contextKey) old.revisions else emptyMap()
        mutable.value =
            DynamicShowCardSnapshot(contextKey, seats, enabled, revisions, old.generation + 1, old.runtimeSupported)
    }

    @Synchronized
    fun resetRound(generation: Long? = null) {
        val old = mutable.value
        // A non-null generation works as a guard: if the caller read generation 5 but the state is
        // now 6, the reset is skipped.
        if (generation != null && old.generation != generation) return
        mutable.value = old.copy(enabled = emptySet(), revisions = emptyMap(), generation = old.generation + 1)
    }

    @Synchronized
    fun setRuntimeSupported(supported: Boolean) {
        val old = mutable.value
        if (old.runtimeSupported == supported) return
        val enabled = if (supported) old.enabled else emptySet()
        val revisions = if (supported) old.revisions else emptyMap()
        // Generation goes up only if some position was enabled before, so switching support with
        // nothing enabled leaves generation unchanged.
        mutable.value = old.copy(
            enabled = enabled,
            revisions = revisions,
            generation = old.generation + if (old.enabled.isNotEmpty()) 1 else 0,
            runtimeSupported = supported,
        )
    }

    @Synchronized
    fun toggle(position: PlayerPosition) {
        val old = mutable.value
        // Toggles are ignored while runtime support is off, and for a position that has no
        // configured seat.
        if (!old.runtimeSupported || old.seats.none { it.position == position }) return
        val enabled = if (position in old.enabled) old.enabled - position else old.enabled + position
        // Every toggle, whether on or off, adds one to that position's revision, which starts at 1
        // on the first toggle.
        mutable.value = old.copy(
            enabled = enabled,
            revisions = old.revisions + (position to ((old.revisions[position] ?: 0L) + 1L)),
            generation = old.generation + 1,
        )
    }
}
