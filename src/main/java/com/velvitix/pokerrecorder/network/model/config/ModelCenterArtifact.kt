/*
 * Holds metadata for one artifact, mapping snake_case JSON keys to properties through Gson
 * annotations, with no behaviour of its own.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Kotlin generates a no-argument constructor because every property defaults to an empty string or
 * zero.
 */
data class ModelCenterArtifact(
    @SerializedName("artifact_id") val artifactId: String = "",
    @SerializedName("variant_id") val variantId: String = "",
    @SerializedName("role") val role: String = "",
    @SerializedName("framework") val framework: String = "",
    @SerializedName("format") val format: String = "",
    @SerializedName("quantization") val quantization: String = "",
    @SerializedName("relative_path") val relativePath: String = "",
    @SerializedName("download_url") val downloadUrl: String = "",
    @SerializedName("sha256") val sha256: String = "",
    @SerializedName("plain_sha256") val plainSha256: String = "",
    @SerializedName("encryption_scheme") val encryptionScheme: String = "",
    @SerializedName("size_bytes") val sizeBytes: Long = 0L,
    @SerializedName("content_type") val contentType: String = ""
)
