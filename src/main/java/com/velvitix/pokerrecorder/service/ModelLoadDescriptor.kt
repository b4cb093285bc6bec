/*
 * Bundles what is needed to load a detection model: its source, spec and file, package identity,
 * digest and signature, runtime and artifact specs, and the expected hashes.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec
import java.io.File

data class ModelLoadDescriptor(
    val source: ModelRuntimeSource,
    val modelSpec: DetectionModelSpec,
    val modelFile: File?,
    val packageId: String,
    val packageVersion: String,
    val packageDigest: String,
    val packageSignature: String,
    val runtime: ModelCenterRuntimeSpec,
    val artifact: ModelCenterArtifact?,
    val expectedEncryptedSha256: String = "",
    val expectedPlainSha256: String = "",
    val invalidReason: String? = null,
) {
    /**
     * Validity depends only on whether invalidReason was set, and the default null makes a
     * descriptor valid.
     */
    val isValid: Boolean get() = invalidReason == null
}
