/*
 * Holds a parsed rule list with an invalid-entry count; visible only within this file.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

private data class ParsedNegativeUiRingRules(
    val rules: List<NegativeUiRingRule>,
    val invalidCount: Int,
)
