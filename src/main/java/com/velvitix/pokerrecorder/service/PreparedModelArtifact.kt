/*
 * Carries an artifact id, its encrypted and resolved files, and a cache-hit flag.
 */
package com.velvitix.pokerrecorder.service

import java.io.File

data class PreparedModelArtifact(
    val artifactId: String,
    val encryptedFile: File,
    val resolvedFile: File,
    val cacheHit: Boolean,
)
