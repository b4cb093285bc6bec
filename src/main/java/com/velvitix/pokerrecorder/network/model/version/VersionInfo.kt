/*
 * Describes one app release record parsed with Gson, mapping snake_case JSON keys onto Kotlin
 * properties.
 */
package com.velvitix.pokerrecorder.network.model.version

import com.google.gson.annotations.SerializedName

/**
 * The force-update flag is read from either force_update or forceUpdate, and channels and release
 * notes stay untyped maps of JSON values.
 */
data class VersionInfo(
    @SerializedName("id")
    val id: Int,
    
    @SerializedName("platform")
    val platform: String,
    
    @SerializedName("channels")
    val channels: Map<String, Any?> = emptyMap(),
    
    @SerializedName("version")
    val version: String,
    
    @SerializedName("channel_package_name")
    val channelPackageName: String? = null,
    
    @SerializedName("download_url")
    val downloadUrl: String,
    
    @SerializedName(value = "force_update", alternate = ["forceUpdate"])
    val forceUpdate: Boolean = false,
    
    @SerializedName("release_notes")
    val releaseNotes: Map<String, Any?> = emptyMap(),
    
    @SerializedName("created_at")
    val createdAt: String,
    
    @SerializedName("updated_at")
    val updatedAt: String
)
