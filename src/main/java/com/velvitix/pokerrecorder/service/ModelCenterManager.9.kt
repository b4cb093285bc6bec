package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec
import java.io.File

class ModelCenterManager {
    /**
     * The three files are nullable, and source, hashes and descriptor have defaults, so a
     * candidate can be built from just the package, selection, spec and runtime fields.
     */
    data class ModelRuntimeCandidate(
        val packageId: String,
        val packageVersion: String,
        val packageDigest: String,
        val activationMode: String,
        val selectionId: String,
        val selectionReason: String,
        val modelSpec: DetectionModelSpec,
        val runtime: ModelCenterRuntimeSpec,
        val modelFile: File?,
        val paramFile: File?,
        val cacheFile: File?,
        val source: ModelRuntimeSource = ModelRuntimeSource.REMOTE,
        val expectedSha256: String = "",
        val expectedEncryptedSha256: String = "",
        val expectedPlainSha256: String = "",
        val descriptor: ModelLoadDescriptor? = null
    )

    enum class ResolveLifecycleStage {
        RESOLVING_MODEL,
        DOWNLOADING_MODEL
    }

    /**
     * Holds one status per framework key for a single selection; lastError stays null unless a
     * caller sets it.
     */
    data class PackedFrameworkPreparationState(
        val selectionId: String,
        val frameworkStates: Map<String, PackedFrameworkPreparationStatus>,
        val lastError: String? = null
    )

    enum class PackedFrameworkPreparationStatus {
        PENDING,
        RUNNING,
        SUCCEEDED,
        FAILED
    }

}
