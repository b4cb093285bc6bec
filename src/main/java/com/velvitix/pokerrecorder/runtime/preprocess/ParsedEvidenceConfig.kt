/*
 * Pairs a parsed evidence config with its invalid count and optional fallback reason; visible only
 * within this file.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

private data class ParsedEvidenceConfig(
    val config: ActiveRegionEvidenceConfig,
    val invalidCount: Int,
    val fallbackReason: String?,
)
