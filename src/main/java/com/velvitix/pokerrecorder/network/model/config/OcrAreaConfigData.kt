/*
 * Holds the area configuration as an encrypted string plus its version.
 */
package com.velvitix.pokerrecorder.network.model.config

data class OcrAreaConfigData(
    val encrypted: String,
    val version: String
)
