/*
 * Serializes access to native runtime resources behind two gates: a fair reentrant lock shared by
 * the MNN OpenCL and MNN runtime entry points, and a one-permit semaphore for runtime mutations.
 * Each public entry point hands its block to a private helper. The helper takes the permit, runs
 * the block and releases the permit in a finally, recording wait-started, acquired and released
 * trace events along the way. The cancellable variants poll a cancellation token between timed
 * lock attempts, and the suspending variant waits on the semaphore without blocking a thread.
 * getInstance returns one process-wide gate whose trace store comes from the application context.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancelledException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore

class NativeRuntimeResourceGate(
    private val traceStore: ModelRuntimeTraceStore? = null,
    private val nowMs: () -> Long = { System.currentTimeMillis() },
) {
    // Fair, so waiting threads take the lock roughly in arrival order; reentrant, so a thread
    // already inside an OpenCL or runtime block can enter another one without deadlocking.
    private val mnnOpenClLock = ReentrantLock(true)
    // Has one permit and no owner, so a runtime mutation block that starts another runtime
    // mutation on the same path waits forever.
    private val runtimeMutationSemaphore = Semaphore(1)

    // The lock is taken before the try, so unlock runs only after a successful lock. The acquired
    // event carries the wait time and the released event carries the hold time: requested at 1000,
    // acquired at 1040 and finished at 1100 logs 40 and then 60.
    private inline fun <T> withPermit(
        gate: String,
        lock: ReentrantLock,
        reason: String,
        metadata: Map<String, Any?>,
        block: () -> T,
    ): T {
        val requestedAtMs = nowMs()
        record("native_runtime_gate_wait_started", gate, reason, metadata, elapsedMs = 0L)
        lock.lock()
        val acquiredAtMs = nowMs()
        record(
            name = "native_runtime_gate_acquired",
            gate = gate,
            reason = reason,
            metadata = metadata,
            elapsedMs = acquiredAtMs - requestedAtMs,
        )
        return try {
            block()
        } finally {
            record(
                name = "native_runtime_gate_released",
                gate = gate,
                reason = reason,
                metadata = metadata,
                elapsedMs = nowMs() - acquiredAtMs,
            )
            lock.unlock()
        }
    }

    private inline fun <T> withPermit(
        gate: String,
        semaphore: Semaphore,
        reason: String,
        metadata: Map<String, Any?>,
        block: () -> T,
    ): T {
        val requestedAtMs = nowMs()
        record("native_runtime_gate_wait_started", gate, reason, metadata, elapsedMs = 0L)
        // runBlocking parks the calling thread until a permit frees up, so a coroutine that calls
        // this path ties up its thread while it waits.
        runBlocking { semaphore.acquire() }
        val acquiredAtMs = nowMs()
        record(
            name = "native_runtime_gate_acquired",
            gate = gate,
            reason = reason,
            metadata = metadata,
            elapsedMs = acquiredAtMs - requestedAtMs,
        )
        return try {
            block()
        } finally {
            record(
                name = "native_runtime_gate_released",
                gate = gate,
                reason = reason,
                metadata = metadata,
                elapsedMs = nowMs() - acquiredAtMs,
            )
            semaphore.release()
        }
    }

    // Each slice waits up to timeoutMs for the lock. With the default of 50 ms, a cancel is
    // noticed within about one slice. A timeout of 0 or less is raised to 1 ms so the loop never
    // spins on instant tryLock calls.
    private inline fun <T> withPermitCancellable(
        gate: String,
        lock: ReentrantLock,
        cancellationToken: RuntimeBenchmarkCancellationToken,
        reason: String,
        metadata: Map<String, Any?>,
        timeoutMs: Long,
        block: () -> T,
    ): T {
        val requestedAtMs = nowMs()
        record("native_runtime_gate_wait_started", gate, reason, metadata, elapsedMs = 0L)
        // Lets the cancellation handler tell a cancel during the wait apart from one thrown after
        // the lock was taken. Only the first kind is logged as wait_cancelled.
        var acquired = false
        try {
            // Wait in short slices so cancellation is noticed while the lock is busy.
            while (true) {
                cancellationToken.throwIfCancelled()
                if (lock.tryLock(timeoutMs.coerceAtLeast(1L), TimeUnit.MILLISECONDS)) {
                    acquired = true
                    break
                }
            }

            val acquiredAtMs = nowMs()
            record(
                name = "native_runtime_gate_acquired",
                gate = gate,
                reason = reason,
                metadata = metadata,
                elapsedMs = acquiredAtMs - requestedAtMs,
            )
            try {
                // Catches a cancel that arrived during the final slice, so the block never starts;
                // the finally below still records the release and unlocks.
                cancellationToken.throwIfCancelled()
                return block()
            } finally {
                record(
                    name = "native_runtime_gate_released",
                    gate = gate,
                    reason = reason,
                    metadata = metadata,
                    elapsedMs = nowMs() - acquiredAtMs,
                )
                lock.unlock()
            }
        } catch (error: InterruptedException) {
            // The InterruptedException from tryLock, or one from the block, clears the thread's
            // interrupt flag. The flag is restored here so callers further up still see the
            // interrupt.
            Thread.currentThread().interrupt()
            throw error
        } catch (error: RuntimeBenchmarkCancelledException) {
            if (!acquired) {
                record(
                    name = "native_runtime_gate_wait_cancelled",
                    gate = gate,
                    reason = reason,
                    metadata = metadata,
                    elapsedMs = nowMs() - requestedAtMs,
                )
            }
            throw error
        }
    }

    // Semaphore.acquire suspends and is cancellable. A coroutine cancelled while waiting therefore
    // exits with CancellationException before any acquired event, and no wait_cancelled event is
    // written.
    private suspend inline fun <T> withPermitSuspending(
        gate: String,
        semaphore: Semaphore,
        reason: String,
        metadata: Map<String, Any?>,
        block: suspend () -> T,
    ): T {
        val requestedAtMs = nowMs()
        record("native_runtime_gate_wait_started", gate, reason, metadata, elapsedMs = 0L)
        semaphore.acquire()
        val acquiredAtMs = nowMs()
        record(
            name = "native_runtime_gate_acquired",
            gate = gate,
            reason = reason,
            metadata = metadata,
            elapsedMs = acquiredAtMs - requestedAtMs,
        )

        return try {
            block()
        } finally {
            record(
                name = "native_runtime_gate_released",
                gate = gate,
                reason = reason,
                metadata = metadata,
                elapsedMs = nowMs() - acquiredAtMs,
            )
            semaphore.release()
        }
    }

    // Does nothing when no trace store was given. Because the fixed map is on the right of plus,
    // the gate, reason, threadName and elapsedMs keys override any caller metadata with the same
    // names.
    private fun record(
        name: String,
        gate: String,
        reason: String,
        metadata: Map<String, Any?>,
        elapsedMs: Long,
    ) {
        traceStore?.record(
            event = name,
            properties = metadata + mapOf(
                "gate" to gate,
                "reason" to reason,
                "threadName" to Thread.currentThread().name,
                "elapsedMs" to elapsedMs,
            ),
        )
    }

    fun <T> withMnnOpenClPermit(
        reason: String,
        metadata: Map<String, Any?> = emptyMap(),
        block: () -> T,
    ): T = withPermit("mnn_opencl", mnnOpenClLock, reason, metadata, block)

    fun <T> withMnnOpenClPermitCancellable(
        cancellationToken: RuntimeBenchmarkCancellationToken,
        reason: String,
        metadata: Map<String, Any?> = emptyMap(),
        timeoutMs: Long = DEFAULT_CANCELLABLE_WAIT_SLICE_MS,
        block: () -> T,
    ): T = withPermitCancellable(
        gate = "mnn_opencl",
        lock = mnnOpenClLock,
        cancellationToken = cancellationToken,
        reason = reason,
        metadata = metadata,
        timeoutMs = timeoutMs,
        block = block,
    )

    // Uses the same lock as the OpenCL gate, so OpenCL and runtime blocks exclude each other;
    // their traces differ only in the gate name.
    fun <T> withMnnRuntimePermit(
        reason: String,
        metadata: Map<String, Any?> = emptyMap(),
        block: () -> T,
    ): T = withPermit("mnn_runtime", mnnOpenClLock, reason, metadata, block)

    fun <T> withMnnRuntimePermitCancellable(
        cancellationToken: RuntimeBenchmarkCancellationToken,
        reason: String,
        metadata: Map<String, Any?> = emptyMap(),
        timeoutMs: Long = DEFAULT_CANCELLABLE_WAIT_SLICE_MS,
        block: () -> T,
    ): T = withPermitCancellable(
        gate = "mnn_runtime",
        lock = mnnOpenClLock,
        cancellationToken = cancellationToken,
        reason = reason,
        metadata = metadata,
        timeoutMs = timeoutMs,
        block = block,
    )

    // Blocking counterpart of the suspending mutation gate; both share one semaphore, so blocking
    // and suspending mutations exclude each other.
    fun <T> withRuntimeMutationPermit(
        reason: String,
        metadata: Map<String, Any?> = emptyMap(),
        block: () -> T,
    ): T = withPermit("runtime_mutation", runtimeMutationSemaphore, reason, metadata, block)

    suspend fun <T> withRuntimeMutationPermitSuspending(
        reason: String,
        metadata: Map<String, Any?> = emptyMap(),
        block: suspend () -> T,
    ): T = withPermitSuspending("runtime_mutation", runtimeMutationSemaphore, reason, metadata, block)

    companion object {
        // Default length of each timed tryLock slice in the cancellable waits.
        private const val DEFAULT_CANCELLABLE_WAIT_SLICE_MS = 50L

        @Volatile
        private var instance: NativeRuntimeResourceGate? = null

        // Double-checked creation: the volatile read skips locking once the instance exists, and
        // the check inside synchronized ensures only one gate is built. The context matters only
        // on the first call; later contexts are ignored.
        fun getInstance(context: Context): NativeRuntimeResourceGate {
            instance?.let { return it }
            return synchronized(this) {
                instance ?: NativeRuntimeResourceGate(
                    traceStore = ModelRuntimeTraceStore.fromContext(context.applicationContext),
                ).also { instance = it }
            }
        }
    }
}
