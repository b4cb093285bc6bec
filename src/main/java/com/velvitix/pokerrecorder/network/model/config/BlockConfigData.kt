/*
 * Holds block configuration as an encrypted string together with its version string.
 */
package com.velvitix.pokerrecorder.network.model.config

data class BlockConfigData(
    val encrypted: String,
    val version: String
)
