/*
 * Prepares model artifacts on disk so callers get verified encrypted and resolved files. A request
 * is first checked against its own digests, and if the targets already match, the existing files
 * are returned as a cache hit. Otherwise a blob named by its SHA-256 is downloaded once per blob
 * key under a mutex, with retries, and then copied or decrypted into temp siblings that are
 * verified and renamed into the targets. The mutex and the in-flight map are the only shared
 * mutable state. The companion holds the digest checks, the ".verified" markers, hashing and a
 * cleanup routine.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.service.ModelArtifactCacheKt.loadsFromMemory
import com.velvitix.pokerrecorder.service.ModelArtifactCacheKt.renameAtomically
import com.velvitix.pokerrecorder.service.ModelArtifactCacheKt.requiresEncryptionInRelease
import com.velvitix.pokerrecorder.service.ModelArtifactCacheKt.tempSibling
import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import java.io.File
import java.io.IOException
import java.net.SocketException
import java.nio.file.Files
import java.security.MessageDigest
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Blobs live under blobRootDir, one subfolder per digest prefix, and are kept after materializing
 * so later requests for the same digest skip the download.
 */
class ModelArtifactCache(
    private val blobRootDir: File,
    private val decryptor: ModelArtifactDecryptor = OpenSslModelArtifactDecryptor.INSTANCE,
    private val retryPolicy: ModelArtifactRetryPolicy = ModelArtifactRetryPolicy()
) {
    private val mutex = Mutex()
    /**
     * Keyed by blobKey and guarded by mutex, so concurrent callers for one blob await the same
     * Deferred instead of starting their own download.
     */
    private val inFlightBlobs = mutableMapOf<String, Deferred<File>>()

    /**
     * readyFile is the encrypted target for artifacts loaded from memory and the resolved target
     * otherwise. cacheHit is true only when the existing files already pass resolvedArtifactReady.
     */
    suspend fun ensureArtifactReady(request: ModelArtifactRequest): PreparedModelArtifact {
        require(request.artifact.hasValidDigests()) {
            "Unsupported model protection or invalid artifact digest"
        }
        val materializesInMemory = loadsFromMemory(request.artifact)
        // Only the encrypted file is used in the in-memory case, so a separate resolved file is
        // removed. The inequality guard keeps this from deleting the encrypted file when both
        // targets are the same path.
        if (materializesInMemory && request.encryptedTarget != request.resolvedTarget) {
            request.resolvedTarget.delete()
        }
        val readyFile = if (materializesInMemory) {
            request.encryptedTarget
        } else {
            request.resolvedTarget
        }

        if (request.encryptedTarget.resolvedArtifactReady(
                request.resolvedTarget,
                request.artifact,
                decryptor
            )
        ) {
            return PreparedModelArtifact(
                artifactId = request.artifact.artifactId,
                encryptedFile = request.encryptedTarget,
                resolvedFile = readyFile,
                cacheHit = true
            )
        }

        val blobReady = ensureBlobReady(request)
        materializeBlob(blobReady, request)
        return PreparedModelArtifact(
            artifactId = request.artifact.artifactId,
            encryptedFile = request.encryptedTarget,
            resolvedFile = readyFile,
            cacheHit = false
        )
    }

    private suspend fun ensureBlobReady(request: ModelArtifactRequest): File {
        val key = blobKey(request.artifact)

        // Concurrent requests for the same blob share a single download.
        val task = mutex.withLock {
            val cachedBlob = blobFileFor(request.artifact)
            // A blob already on disk with the right digest is wrapped in a completed Deferred, so
            // no download is registered.
            if (cachedBlob.exists() && cachedBlob.validateFileDigest(request.artifact.sha256)) {
                return@withLock CompletableDeferred(cachedBlob)
            }
            inFlightBlobs.getOrPut(key) {
                // The standalone scope has its own Job, so cancelling one waiting caller does not
                // cancel the shared download. A failure is kept in the Deferred and rethrown to
                // every caller at await.
                CoroutineScope(Dispatchers.IO).async {
                    writeBlobWithRetry(request)
                }
            }
        }

        return try {
            task.await()
        } finally {
            mutex.withLock {
                // The identity check removes only this caller's task, so a newer task registered
                // under the same key stays in place.
                if (inFlightBlobs[key] === task) {
                    inFlightBlobs.remove(key)
                }
            }
        }
    }

    /**
     * Example with maxRemoteAttempts = 3 and a remote source failing with IOException each time:
     * attempts 1 and 2 wait delayMs, and attempt 3 throws ArtifactDownloadInterrupted. After a
     * digest mismatch, the loop bound switches to maxDigestAttempts. The IllegalStateException
     * from checkSizeIfPresent is not caught here and ends the loop at once.
     */
    private suspend fun writeBlobWithRetry(request: ModelArtifactRequest): File {
        var lastError: Throwable? = null
        var attempt = 0
        while (attempt < maxAttemptsFor(request, lastError)) {
            try {
                return writeBlob(request)
            } catch (exception: ArtifactDigestMismatch) {
                lastError = exception
                attempt += 1
                if (attempt >= retryPolicy.maxDigestAttempts) {
                    throw exception
                }
            } catch (exception: SocketException) {
                lastError = exception
                attempt += 1
                if (attempt >= retryPolicy.maxRemoteAttempts) {
                    throw ArtifactDownloadInterrupted(
                        request.artifact.artifactId,
                        request.source.kind,
                        request.source.locator,
                        exception
                    )
                }
            } catch (exception: IOException) {
                lastError = exception
                attempt += 1
                if (
                    request.source.kind != ModelArtifactSourceKind.REMOTE ||
                    attempt >= retryPolicy.maxRemoteAttempts
                ) {
                    throw ArtifactDownloadInterrupted(
                        request.artifact.artifactId,
                        request.source.kind,
                        request.source.locator,
                        exception
                    )
                }
            }

            // A non-positive delay means the next attempt starts right away.
            retryPolicy.delayMs(attempt).takeIf { it > 0 }?.let { delay(it) }
        }

        // Reached when the loop bound drops below the attempt count. For example, a
        // SocketException from a non-remote source leaves attempt = 1, maxAttemptsFor returns 1,
        // and the loop exits without throwing.
        throw ArtifactDownloadInterrupted(
            request.artifact.artifactId,
            request.source.kind,
            request.source.locator,
            lastError
                ?: IOException("model artifact preparation failed without a concrete error")
        )
    }

    /**
     * coerceAtLeast applies only to the source-based branch. A digest mismatch returns
     * maxDigestAttempts as it is.
     */
    private fun maxAttemptsFor(request: ModelArtifactRequest, error: Throwable?): Int {
        if (error is ArtifactDigestMismatch) {
            return retryPolicy.maxDigestAttempts
        }
        return if (request.source.kind == ModelArtifactSourceKind.REMOTE) {
            retryPolicy.maxRemoteAttempts
        } else {
            1
        }.coerceAtLeast(1)
    }

    private fun writeBlob(request: ModelArtifactRequest): File {
        val target = blobFileFor(request.artifact)
        target.parentFile?.mkdirs()
        // The nanoTime suffix gives concurrent or repeated writes distinct temp names beside the
        // final blob.
        val temp = File(target.parentFile, "${target.name}.${System.nanoTime()}.tmp")
        try {
            request.source.openStream().use { input ->
                temp.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            temp.checkSizeIfPresent(request.artifact)
            verifyDigest(temp, request.artifact.sha256, request)
            renameAtomically(temp, target)
            return target
        } catch (exception: Exception) {
            temp.delete()
            throw exception
        }
    }

    private fun blobFileFor(artifact: ModelCenterArtifact): File {
        val digest = artifact.sha256.trim().lowercase()
        // For a digest beginning "ab", the blob is stored at blobRootDir/ab/<digest>.enc. The path
        // uses only the digest, while blobKey also includes size and scheme.
        return File(blobRootDir, "${digest.take(2)}/$digest.enc")
    }

    private fun materializeBlob(blob: File, request: ModelArtifactRequest) {
        request.encryptedTarget.parentFile?.mkdirs()
        request.resolvedTarget.parentFile?.mkdirs()
        val encryptedTemp = tempSibling(request.encryptedTarget)
        val resolvedTemp = tempSibling(request.resolvedTarget)
        try {
            // The copy is hashed again so the targets are checked against the artifact's digest,
            // not just the blob's.
            blob.copyTo(encryptedTemp, overwrite = true)
            verifyDigest(encryptedTemp, request.artifact.sha256, request)
            // In-memory artifacts get no plaintext file. The decryptor's plaintext digest is
            // checked instead, and a marker is written so later readiness checks can skip
            // decrypting.
            if (loadsFromMemory(request.artifact)) {
                val plainDigest = decryptor.plainSha256(encryptedTemp)
                if (!plainDigest.equals(request.artifact.plainSha256, ignoreCase = true)) {
                    throw ArtifactDigestMismatch(
                        request.artifact.artifactId,
                        request.artifact.plainSha256,
                        plainDigest,
                        encryptedTemp.length(),
                        request.source.kind,
                        request.source.locator
                    )
                }
                renameAtomically(encryptedTemp, request.encryptedTarget)
                request.encryptedTarget.saveVerification(request.artifact)
                return
            }

            // With no scheme and identical paths, nothing is written to resolvedTemp, which is why
            // the rename below is guarded by exists().
            val shouldDecrypt = request.artifact.encryptionScheme.isNotBlank()
            if (shouldDecrypt) {
                decryptor.decrypt(encryptedTemp, resolvedTemp)
                verifyDigest(
                    file = resolvedTemp,
                    expectedSha256 = request.artifact.plainSha256,
                    request = request
                )
            } else if (request.resolvedTarget.absolutePath != request.encryptedTarget.absolutePath) {
                encryptedTemp.copyTo(resolvedTemp, overwrite = true)
                if (request.artifact.plainSha256.isNotBlank()) {
                    verifyDigest(
                        file = resolvedTemp,
                        expectedSha256 = request.artifact.plainSha256,
                        request = request
                    )
                }
            }

            // The encrypted target is replaced before the resolved one.
            renameAtomically(encryptedTemp, request.encryptedTarget)
            if (resolvedTemp.exists()) {
                renameAtomically(resolvedTemp, request.resolvedTarget)
            }
        } catch (exception: Exception) {
            encryptedTemp.delete()
            resolvedTemp.delete()
            // Outside the in-memory path, both targets are deleted so a half-updated pair cannot
            // pass a later readiness check.
            if (!loadsFromMemory(request.artifact)) {
                request.encryptedTarget.delete()
                request.resolvedTarget.delete()
            }
            throw exception
        }
    }

    private fun verifyDigest(
        file: File,
        expectedSha256: String,
        request: ModelArtifactRequest
    ) {
        val actual = sha256(file)
        if (!actual.equals(expectedSha256, ignoreCase = true)) {
            // The exception reports the digest and length of the file that was actually checked,
            // together with the source.
            throw ArtifactDigestMismatch(
                request.artifact.artifactId,
                expectedSha256,
                actual,
                file.length(),
                request.source.kind,
                request.source.locator
            )
        }
    }

    companion object {
        /**
         * Matches exactly 64 hex characters in either case, which is the length sha256 produces.
         */
        private val sha256Pattern = Regex("[0-9a-fA-F]{64}")

        /**
         * Deletes files with the extension mnn or tflite, and temp names such as
         * "model.tflite.123.tmp", without entering symlinked directories. Failed deletions are
         * ignored.
         */
        fun deleteLegacyPlaintextModels(root: File) {
            val legacyTempPattern = Pattern.compile(
                ".+\\.(mnn|tflite)\\.\\d+\\.tmp",
                Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
            )
            root.walkTopDown()
                .onEnter { directory -> !Files.isSymbolicLink(directory.toPath()) }
                .filter(File::isFile)
                .forEach { file ->
                    val isPlaintextModel = file.extension.equals("mnn", ignoreCase = true) ||
                        file.extension.equals("tflite", ignoreCase = true)
                    if (legacyTempPattern.matcher(file.name).matches() || isPlaintextModel) {
                        file.delete()
                    }
                }
        }


        fun blobKeyForTest(artifact: ModelCenterArtifact): String = blobKey(artifact)

        fun materializedKeyForTest(target: File, artifact: ModelCenterArtifact): String {
            return materializedKey(target, artifact)
        }

        /**
         * Uses the default decryptor, because no instance is available here.
         */
        fun isArtifactReady(
            encryptedFile: File,
            resolvedFile: File,
            artifact: ModelCenterArtifact
        ): Boolean = encryptedFile.resolvedArtifactReady(resolvedFile, artifact)

        private fun blobKey(artifact: ModelCenterArtifact): String {
            // Trimming and lowercasing make differently spelled forms of the same digest and
            // scheme share one download, e.g. "<sha>|1024|<scheme>".
            return listOf(
                artifact.sha256.trim().lowercase(),
                artifact.sizeBytes.toString(),
                artifact.encryptionScheme.trim().lowercase()
            ).joinToString("|")
        }

        private fun File.checkSizeIfPresent(artifact: ModelCenterArtifact) {
            // A size of zero or below means no expected size, so the check is skipped. A mismatch
            // throws IllegalStateException.
            if (artifact.sizeBytes <= 0L) return
            check(length() == artifact.sizeBytes) {
                "size mismatch for ${artifact.relativePath}: expected=${artifact.sizeBytes}, actual=${length()}"
            }
        }

        private fun ModelCenterArtifact.hasValidDigests(): Boolean {
            if (requiresEncryptionInRelease(this) && !loadsFromMemory(this)) return false
            if (!sha256Pattern.matches(sha256)) return false
            // With no scheme and no plaintext digest, only sha256 must be valid. If either one is
            // set, plainSha256 must also be 64 hex characters.
            if (encryptionScheme.isBlank() && plainSha256.isBlank()) return true
            return sha256Pattern.matches(plainSha256)
        }

        /**
         * Joins the absolute target path with the normalized digests and scheme, so a key differs
         * for each target location.
         */
        private fun materializedKey(target: File, artifact: ModelCenterArtifact): String {
            return listOf(
                target.absolutePath,
                artifact.sha256.trim().lowercase(),
                artifact.plainSha256.trim().lowercase(),
                artifact.encryptionScheme.trim().lowercase()
            ).joinToString("|")
        }

        /**
         * Checks run cheapest first: the digest rules, then the encrypted file's hash, then
         * whatever the artifact's mode needs for the resolved side.
         */
        private fun File.resolvedArtifactReady(
            resolvedFile: File,
            artifact: ModelCenterArtifact,
            decryptor: ModelArtifactDecryptor = OpenSslModelArtifactDecryptor.INSTANCE
        ): Boolean {
            if (!artifact.hasValidDigests()) return false
            if (!validateFileDigest(artifact.sha256)) return false
            if (loadsFromMemory(artifact)) {
                // A matching ".verified" marker spares decrypting the file again.
                return runCatching {
                    val verification = verificationFile()
                    val verified = verification.isFile &&
                        verification.readText() == artifact.verificationValue()
                    if (verified) {
                        true
                    } else {
                        val plainDigest = decryptor.plainSha256(this)
                        val matches = plainDigest.equals(artifact.plainSha256, ignoreCase = true)
                        if (matches) {
                            saveVerification(artifact)
                        }
                        matches
                    }
                }.getOrDefault(false)
            }
            if (artifact.encryptionScheme.isNotBlank()) {
                // Encrypted artifacts need the decrypted resolved file to match plainSha256.
                return resolvedFile.validateFileDigest(artifact.plainSha256)
            }
            if (resolvedFile != this) {
                // Without a scheme the content is copied unchanged, so sha256 serves when no
                // plaintext digest is given.
                return resolvedFile.validateFileDigest(
                    artifact.plainSha256.ifBlank { artifact.sha256 }
                )
            }
            // Same file and no scheme: the encrypted digest check above already covers it.
            return true
        }

        private fun File.validateFileDigest(expectedSha256: String): Boolean {
            // Missing files and directories return false instead of letting sha256 throw.
            if (!isFile) return false
            return sha256(this).equals(expectedSha256, ignoreCase = true)
        }

        private fun File.saveVerification(artifact: ModelCenterArtifact) {
            val target = verificationFile()
            val temp = tempSibling(target)
            // The finally deletes the temp whenever it is still present, for example when writing
            // the text fails.
            try {
                temp.writeText(artifact.verificationValue())
                renameAtomically(temp, target)
            } finally {
                temp.delete()
            }
        }

        private fun File.verificationFile(): File {
            // For "model.enc" the marker is "model.enc.verified" in the same directory.
            return File(parentFile, "$name.verified")
        }

        private fun ModelCenterArtifact.verificationValue(): String {
            // The marker is compared for exact equality with readText, so changing either digest
            // makes an old marker stale.
            return "${sha256.lowercase(Locale.ROOT)}:${plainSha256.lowercase(Locale.ROOT)}"
        }

        /**
         * Reads in 8192-byte chunks and stops when read returns -1 at end of stream. Each byte is
         * formatted as two lowercase hex digits, giving 64 characters.
         */
        fun sha256(file: File): String {
            val digest = MessageDigest.getInstance("SHA-256")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read <= 0) break
                    digest.update(buffer, 0, read)
                }
            }
            return digest.digest().joinToString("") { byte -> "%02x".format(byte) }
        }
    }
}
