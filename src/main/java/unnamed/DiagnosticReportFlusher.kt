package unnamed

import android.content.Context
import com.velvitix.pokerrecorder.di.OSSServiceEntryPoint
import com.velvitix.pokerrecorder.service.OSSService
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File

/**
 * Uploads the diagnostic segments left in the spool (every one except the segment being recorded
 * and the protected ones) to OSS as zip bundles, and marks each one UPLOADED in its manifest. A
 * failed upload puts the segment back to OPEN with one more failure, so a later flush retries it.
 * Nothing is uploaded while diagnostics are switched off.
 */
object DiagnosticReportFlusher {
    private val mutex = Mutex()

    suspend fun flush(context: Context) = mutex.withLock {
        val coordinator = DiagnosticSessionCoordinator.getInstance(context)
        if (!coordinator.isDiagnosticEnabled()) return@withLock
        val store = coordinator.segmentWriter
        val activeDir = synchronized(coordinator.lock) { coordinator.segment?.dirPath }?.let { File(it).absolutePath }
        val protectedDirs = synchronized(store.storageLock) { store.protectedDirs.toSet() }
        val oss = EntryPointAccessors.fromApplication(context.applicationContext, OSSServiceEntryPoint::class.java).ossService()
        for (sessionDir in store.getSpoolDir().listFiles().orEmpty().filter { it.isDirectory }) {
            for (segmentDir in sessionDir.listFiles().orEmpty().filter { it.isDirectory }) {
                if (segmentDir.absolutePath == activeDir || segmentDir.absolutePath in protectedDirs) continue
                val manifest = synchronized(store.manifestLock) { store.readManifest(File(segmentDir, "manifest.json")) }
                if (manifest?.state == SegmentState.UPLOADED) continue
                upload(store, oss, DiagnosticSpoolStore.segmentFromDirectory(segmentDir, sessionDir.name))
            }
        }
    }

    private suspend fun upload(store: DiagnosticSpoolStore, oss: OSSService, segment: Segment2) {
        store.updateManifest(segment) {
            it.copy(state = SegmentState.UPLOADING, attempts = it.attempts + 1, updatedAtMs = System.currentTimeMillis())
        }
        try {
            val bundle = store.buildBundle(segment)
            // The user recorded in the segment's session snapshot; a session recorded signed out goes under "anonymous".
            val userId = store.readSessionSnapshot(segment)?.userId ?: "anonymous"
            val objectKey = oss.generateDiagnosticObjectKey(userId, segment.sessionId, segment.segmentId, bundle.name)
            oss.uploadFile(bundle, objectKey, "application/zip").getOrThrow()
            bundle.delete()
            store.updateManifest(segment) {
                it.copy(state = SegmentState.UPLOADED, lastError = null, updatedAtMs = System.currentTimeMillis())
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            store.updateManifest(segment) {
                it.copy(
                    state = SegmentState.OPEN,
                    failures = it.failures + 1,
                    lastError = e.message ?: e.javaClass.simpleName,
                    updatedAtMs = System.currentTimeMillis(),
                )
            }
            AppLogger.tag("DiagnosticRecoveryBootstrap")
            AppLogger.warn(e, "diagnostic segment upload failed: %s", segment.segmentId)
        }
    }
}
