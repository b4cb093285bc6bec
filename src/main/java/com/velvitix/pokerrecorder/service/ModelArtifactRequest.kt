/*
 * Pairs a model center artifact with its encrypted and resolved target files and source.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import java.io.File

data class ModelArtifactRequest(
    val artifact: ModelCenterArtifact,
    val encryptedTarget: File,
    val resolvedTarget: File,
    val source: ModelArtifactSource,
)
