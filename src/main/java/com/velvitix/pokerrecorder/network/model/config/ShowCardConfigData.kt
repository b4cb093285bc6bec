/*
 * Carries the show-card config as one encrypted string alongside its version string.
 */
package com.velvitix.pokerrecorder.network.model.config

data class ShowCardConfigData(
    val encrypted: String,
    val version: String
)
