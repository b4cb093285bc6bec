/*
 * Read-only report that pairs the active preprocess Lua source with the id and checksum the
 * bindings expect.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class PreprocessLuaSourceSnapshot(
    val loaded: Boolean,
    val source: String,
    val id: String?,
    val version: String?,
    val checksum: String?,
    val expectedId: String?,
    val expectedChecksum: String?,
    val artifactPresent: Boolean,
    val artifactEncryptedPresent: Boolean,
    val fallbackToBundled: Boolean,
)
