/*
 * Tracks one capture session with a random id, its start time and a frame counter, using atomics
 * so that threads can update it without locks. destroy is final: after it, markActive has no
 * effect and isActive stays false.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/** One screen-capture session, from start to stop: its id, start time, frame count and state. */
class RecordingSession private constructor(val appContext: Context) {
    val id: String = UUID.randomUUID().toString()
    val startedAtMs: Long = System.currentTimeMillis()
    private val frameCount = AtomicLong(0L)
    private val active = AtomicBoolean(false)
    private val destroyed = AtomicBoolean(false)

    val frames: Long get() = frameCount.get()
    val isActive: Boolean get() = active.get() && !destroyed.get()

    /**
     * Returns the new count, so the first frame gives 1.
     */
    fun incrementFrameCount(): Long = frameCount.incrementAndGet()

    fun markActive() {
        if (!destroyed.get()) active.set(true)
    }

    fun destroy() {
        destroyed.set(true)
        active.set(false)
    }

    companion object {
        @JvmStatic
        fun create(context: Context): RecordingSession = RecordingSession(context.applicationContext)
    }
}
