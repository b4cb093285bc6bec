/*
 * Checks three top-level helpers for model-center artifacts. The first is the release rule for
 * which artifacts must be encrypted and which load from memory. The second maps an encrypted path
 * to the decrypted output path, and the third writes a temp file then renames it when a download
 * replaces a cached file.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which model artifacts must come encrypted and open in memory, and how a download lands in the cache. */
class ModelArtifactCacheKtTest {
    @Test
    fun modelFilesMustBeEncryptedAndOnlyEncryptedOnesLoadFromMemory() {
        // The .TFLITE extension alone marks this as a model, and upper case still matches.
        assertTrue(ModelArtifactCacheKt.requiresEncryptionInRelease(ModelCenterArtifact(relativePath = "det/CARDS.TFLITE")))
        // A file with no model extension still needs encryption when its role is model, while
        // labels under MNN do not, so the framework alone does not decide.
        assertTrue(ModelArtifactCacheKt.requiresEncryptionInRelease(ModelCenterArtifact(relativePath = "w.bin", role = "model", framework = "mnn")))
        assertFalse(ModelArtifactCacheKt.requiresEncryptionInRelease(ModelCenterArtifact(relativePath = "labels.txt", role = "labels", framework = "MNN")))

        // Both a .enc path and a non-blank encryption scheme are needed: a blank scheme or a plain
        // .mnn path fails.
        assertTrue(ModelArtifactCacheKt.loadsFromMemory(ModelCenterArtifact(relativePath = "a.mnn.enc", encryptionScheme = "aes-256-gcm")))
        assertFalse(ModelArtifactCacheKt.loadsFromMemory(ModelCenterArtifact(relativePath = "a.mnn.enc", encryptionScheme = " ")))
        assertFalse(ModelArtifactCacheKt.loadsFromMemory(ModelCenterArtifact(relativePath = "a.mnn", encryptionScheme = "aes-256-gcm")))
    }

    @Test
    fun theDecryptedFileDropsAnUpperCaseEncSuffix() {
        val artifact = ModelCenterArtifact(relativePath = "det/CARDS.TFLITE.ENC", encryptionScheme = "aes-256-gcm")
        // The .ENC suffix is matched regardless of case and removed, and the directory part of the
        // path is kept as is.
        assertEquals("det/CARDS.TFLITE", ModelCenterManagerKt.resolvedModelCenterArtifactRelativePath(artifact))
        assertEquals(File("m", "det/CARDS.TFLITE"), BundledPackedStrategyProviderKt.resolvedModelCenterArtifactOutputFile(File("m"), artifact))
    }

    @Test
    fun downloadGoesToATempSiblingAndReplacesTheCachedFile() {
        val target = Files.createTempDirectory("cache").resolve("models/v2/a.mnn.enc").toFile()
        // The temp file sits in the target's own directory, so the later rename never moves the
        // file across directories.
        val temp = ModelArtifactCacheKt.tempSibling(target)
        assertEquals(target.parentFile, temp.parentFile)
        temp.writeText("new")
        target.writeText("old")
        // An existing target is overwritten, and afterwards the temp file no longer exists.
        ModelArtifactCacheKt.renameAtomically(temp, target)
        assertEquals("new", target.readText())
        assertFalse(temp.exists())
    }
}
