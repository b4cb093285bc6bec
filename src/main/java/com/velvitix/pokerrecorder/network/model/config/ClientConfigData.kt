/*
 * Holds client configuration as an encrypted string together with its version string.
 */
package com.velvitix.pokerrecorder.network.model.config

data class ClientConfigData(
    val encrypted: String,
    val version: String
)
