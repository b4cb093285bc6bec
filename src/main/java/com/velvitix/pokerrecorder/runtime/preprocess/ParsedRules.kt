/*
 * Holds parsed color rules with an invalid-entry count; visible only within this file.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

private data class ParsedRules(
    val rules: List<ActiveRegionColorRule>,
    val invalidCount: Int,
)
