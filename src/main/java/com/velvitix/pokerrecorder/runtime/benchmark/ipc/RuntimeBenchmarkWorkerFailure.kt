/*
 * Parcelable failure record for a benchmark request, so it can pass through Android IPC.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc

import android.os.Parcelable
import android.os.Process
import kotlinx.parcelize.Parcelize

/**
 * childPid defaults to the pid of whichever process builds the record, and elapsedMs defaults to
 * zero.
 */
@Parcelize
data class RuntimeBenchmarkWorkerFailure(
    val requestId: String,
    val reason: String,
    val stage: String,
    val routeKey: String? = null,
    val runtimeId: String? = null,
    val elapsedMs: Long = 0L,
    val childPid: Int = Process.myPid(),
) : Parcelable
