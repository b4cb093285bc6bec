/*
 * Persists benchmark outcomes as JSON under rootDir, in one result record plus one marker for the
 * candidate currently being benchmarked. Callers mark a candidate started before running it and
 * finished afterwards, so a marker still present on the next run means the process died
 * mid-candidate, which consumeStaleCandidate turns into a failed-candidate entry. saveSuccess and
 * saveFailure overwrite the single result file through a temp file. load returns that record only
 * for a matching key, and only while a failure is younger than FAILURE_TTL_MS. Files that fail to
 * parse are deleted when read.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkStoreKt.matchesRuntimeInputsIgnoringSelectionSignature

import com.google.gson.Gson
import java.io.File

class RuntimeBenchmarkStore(
    private val rootDir: File,
    private val nowMs: () -> Long = { System.currentTimeMillis() },
    private val gson: Gson = Gson()
) {
    private val inProgressCandidateFile: File
        get() = File(rootDir, IN_PROGRESS_CANDIDATE_FILE_NAME)

    private val resultFile: File
        get() = File(rootDir, RESULT_FILE_NAME)

    // Returns null when there is no file, when it is unreadable, or when the stored key neither
    // equals key nor passes matchesRuntimeInputsIgnoringSelectionSignature.
    fun load(key: RuntimeBenchmarkCacheKey): RuntimeBenchmarkPersistedRecord? {
        val file = resultFile
        if (!file.exists()) return null
        val record = runCatching {
            gson.fromJson(file.readText(), RuntimeBenchmarkPersistedRecord::class.java)
        }.getOrElse {
            // Deleting the unparseable file means later loads skip it, and the next write starts
            // fresh.
            file.delete()
            return null
        } ?: return null
        val matchesKey = record.key == key ||
            matchesRuntimeInputsIgnoringSelectionSignature(record.key, key)
        if (!matchesKey) return null
        // Only failures expire: createdAtMs 0 and now 86_400_001 give an age above 86_400_000, so
        // the failure is ignored and the benchmark can be retried; success records never expire
        // here.
        if (record.failed && nowMs() - record.createdAtMs > FAILURE_TTL_MS) return null
        return record
    }

    // A marker for another key is left in place; a matching one is removed so it is reported only
    // once.
    fun consumeStaleCandidate(key: RuntimeBenchmarkCacheKey): RuntimeBenchmarkFailedCandidate? {
        val candidate = readInProgressCandidate() ?: return null
        if (candidate.key != key) return null
        inProgressCandidateFile.delete()
        return RuntimeBenchmarkFailedCandidate(
            candidate.phaseId,
            candidate.phaseSummary,
            candidate.source,
            "previous_process_died_during_runtime_benchmark_candidate",
            candidate.startedAtMs,
            nowMs()
        )
    }

    fun markCandidateStarted(
        key: RuntimeBenchmarkCacheKey,
        phaseId: String,
        phaseSummary: String,
        source: String
    ) {
        // Any existing marker is overwritten whatever its key, because there is only one marker
        // file.
        rootDir.mkdirs()
        inProgressCandidateFile.writeText(
            gson.toJson(
                RuntimeBenchmarkInProgressCandidate(
                    key = key,
                    phaseId = phaseId,
                    phaseSummary = phaseSummary,
                    source = source,
                    startedAtMs = nowMs()
                )
            )
        )
    }

    // Same as consumeStaleCandidate but with a caller-supplied reason, for a candidate abandoned
    // by the current process.
    fun abandonInProgressCandidate(
        key: RuntimeBenchmarkCacheKey,
        reason: String
    ): RuntimeBenchmarkFailedCandidate? {
        val candidate = readInProgressCandidate() ?: return null
        if (candidate.key != key) return null
        inProgressCandidateFile.delete()
        return RuntimeBenchmarkFailedCandidate(
            candidate.phaseId,
            candidate.phaseSummary,
            candidate.source,
            reason,
            candidate.startedAtMs,
            nowMs()
        )
    }

    // The marker is removed only when both key and phaseId match, so finishing an older phase
    // cannot clear a newer candidate's marker.
    fun markCandidateFinished(
        key: RuntimeBenchmarkCacheKey,
        phaseId: String
    ) {
        val candidate = readInProgressCandidate() ?: return
        if (candidate.key != key) return
        if (candidate.phaseId != phaseId) return
        inProgressCandidateFile.delete()
    }

    fun clearInProgressCandidate(
        key: RuntimeBenchmarkCacheKey,
        phaseId: String
    ) {
        markCandidateFinished(key, phaseId)
    }

    // Replaces whatever record is stored, including one for a different key.
    fun saveSuccess(
        key: RuntimeBenchmarkCacheKey,
        ranking: CalibratedRuntimeRanking,
        failedCandidates: List<RuntimeBenchmarkFailedCandidate> = emptyList()
    ) {
        write(
            RuntimeBenchmarkPersistedRecord(
                key,
                ranking,
                false,
                null,
                nowMs(),
                failedCandidates
            )
        )
    }

    fun saveFailure(
        key: RuntimeBenchmarkCacheKey,
        reason: String,
        failedCandidates: List<RuntimeBenchmarkFailedCandidate> = emptyList()
    ) {
        write(
            RuntimeBenchmarkPersistedRecord(
                key,
                null,
                true,
                reason,
                nowMs(),
                failedCandidates
            )
        )
    }

    private fun write(record: RuntimeBenchmarkPersistedRecord) {
        rootDir.mkdirs()
        // The temp file sits in the same directory as the result file, so the rename stays on one
        // filesystem.
        val temp = File(rootDir, "$RESULT_FILE_NAME.tmp")
        temp.writeText(gson.toJson(record))
        // Fall back to copying when the atomic rename is not possible.
        if (!temp.renameTo(resultFile)) {
            temp.copyTo(resultFile, overwrite = true)
            temp.delete()
        }
    }

    private fun readInProgressCandidate(): RuntimeBenchmarkInProgressCandidate? {
        val file = inProgressCandidateFile
        if (!file.exists()) return null
        return runCatching {
            gson.fromJson(file.readText(), RuntimeBenchmarkInProgressCandidate::class.java)
        }.getOrElse {
            file.delete()
            null
        }
    }

    companion object {
        /**
         * 24 hours, which is 86_400_000 ms.
         */
        const val FAILURE_TTL_MS = 24L * 60L * 60L * 1000L
        const val RESULT_FILE_NAME = "runtime_benchmark_results.json"
        const val IN_PROGRESS_CANDIDATE_FILE_NAME = "runtime_benchmark_candidate_in_progress.json"
    }
}
