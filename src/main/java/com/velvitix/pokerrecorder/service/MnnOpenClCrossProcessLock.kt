/*
 * Serializes work across threads and processes with an exclusive OS file lock, and traces how long
 * each caller waited and held it. withPermit creates the lock file, opens a channel, gets the lock
 * through acquireLock, runs the block and releases the lock in a finally step, so the lock is
 * released even when the block throws. Each phase records a trace event with its elapsed
 * milliseconds when a trace store is present. getInstance lazily builds one shared instance, with
 * double-checked locking on a volatile field.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.os.Process
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancelledException
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException

internal class MnnOpenClCrossProcessLock(
    private val lockFile: File,
    private val traceStore: ModelRuntimeTraceStore? = null,
    private val nowMs: () -> Long = { System.currentTimeMillis() }
) {
    fun <T> withPermit(
        reason: String,
        metadata: Map<String, Any?> = emptyMap(),
        cancellationToken: RuntimeBenchmarkCancellationToken = RuntimeBenchmarkCancellationToken.NONE,
        waitSliceMs: Long = DEFAULT_WAIT_SLICE_MS,
        block: () -> T
    ): T {
        ensureLockFile()
        val waitStartedAtMs = nowMs()
        // Keys from baseMetadata win over caller keys with the same name, because the right-hand
        // map of `+` overrides the left.
        val payload = metadata + baseMetadata(reason)
        record("mnn_opencl_cross_process_lock_wait_started", payload, 0L)
        // Closing the channel at the end of `use` also frees the file lock if the explicit release
        // failed.
        RandomAccessFile(lockFile, "rw").use { raf ->
            raf.channel.use { channel ->
                val lock = acquireLock(
                    channel = channel,
                    cancellationToken = cancellationToken,
                    waitSliceMs = waitSliceMs
                )
                val acquiredAtMs = nowMs()
                record(
                    "mnn_opencl_cross_process_lock_acquired",
                    payload,
                    acquiredAtMs - waitStartedAtMs
                )
                try {
                    return block()
                } finally {
                    // This elapsed value is the hold time, measured from acquisition to the start
                    // of release.
                    val releaseStartedAtMs = nowMs()
                    // A failing release is swallowed so it cannot replace the block's result or
                    // its exception.
                    runCatching { lock.release() }
                    record(
                        "mnn_opencl_cross_process_lock_released",
                        payload,
                        releaseStartedAtMs - acquiredAtMs
                    )
                }
            }
        }
    }

    private fun acquireLock(
        channel: FileChannel,
        cancellationToken: RuntimeBenchmarkCancellationToken,
        waitSliceMs: Long
    ): FileLock {
        // Without a real token, waiting uses the blocking lock(); any other token gets the polling
        // path so cancellation can be checked between attempts.
        if (cancellationToken === RuntimeBenchmarkCancellationToken.NONE) {
            while (true) {
                try {
                    // lock() throws OverlappingFileLockException when another thread in this JVM
                    // already holds the lock, so same-process waiters sleep and retry.
                    return channel.lock()
                } catch (_: OverlappingFileLockException) {
                    // The lock is already held within this process; wait for it to be released.
                    Thread.sleep(waitSliceMs.coerceAtLeast(1L))
                }
            }
        }
        while (true) {
            // Cancellation is checked before every attempt, including the first one.
            cancellationToken.throwIfCancelled()
            try {
                val lock = channel.tryLock()
                if (lock != null) {
                    return lock
                }
            } catch (_: OverlappingFileLockException) {
                // The lock is already held within this process; keep polling.
            }
            try {
                // A slice of 0 or less becomes 1 ms, so a slice of 0 still sleeps 1 ms instead of
                // spinning.
                Thread.sleep(waitSliceMs.coerceAtLeast(1L))
            } catch (error: InterruptedException) {
                // Restores the interrupt flag that sleep cleared, so callers further up still see
                // the interrupt.
                Thread.currentThread().interrupt()
                throw error
            } catch (error: RuntimeBenchmarkCancelledException) {
                throw error
            }
        }
    }

    private fun baseMetadata(reason: String): Map<String, Any> {
        return mapOf(
            "reason" to reason,
            "lockPath" to lockFile.absolutePath,
            "pid" to Process.myPid(),
            "threadName" to Thread.currentThread().name
        )
    }

    private fun ensureLockFile() {
        lockFile.parentFile?.mkdirs()
        if (!lockFile.exists()) {
            lockFile.createNewFile()
        }
    }

    private fun record(
        eventName: String,
        metadata: Map<String, Any?>,
        elapsedMs: Long
    ) {
        // elapsedMs is added last, so it overrides any caller key with that name.
        traceStore?.record(
            event = eventName,
            properties = metadata + mapOf("elapsedMs" to elapsedMs)
        )
    }

    companion object {
        private const val DEFAULT_WAIT_SLICE_MS = 50L

        @Volatile
        private var instance: MnnOpenClCrossProcessLock? = null

        fun getInstance(context: Context): MnnOpenClCrossProcessLock {
            val appContext = context.applicationContext
            // This fast path reads the volatile field without taking the monitor, once an instance
            // exists.
            instance?.let { return it }
            return synchronized(this) {
                instance ?: MnnOpenClCrossProcessLock(
                    lockFile = File(appContext.filesDir, "mnn_opencl_runtime.lock"),
                    traceStore = ModelRuntimeTraceStore.fromContext(appContext)
                ).also { instance = it }
            }
        }
    }
}
