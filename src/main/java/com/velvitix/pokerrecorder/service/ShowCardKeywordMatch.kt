/*
 * Records which keyword group and keywords matched a schema, and exposes the number of keywords.
 */
package com.velvitix.pokerrecorder.service

internal data class ShowCardKeywordMatch<T>(
    val schema: T,
    val keywordGroup: String,
    val keywords: List<String>,
) {
    val keywordCount: Int get() = keywords.size
}
