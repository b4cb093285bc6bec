/*
 * Describes the result of resolving active-region color rules: whether rules loaded, their source,
 * the valid rules, the count of rejected entries, any fallback reason and a cache key digest, plus
 * keyword-match and negative UI ring details.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

/**
 * The keyword fields default from rules. A caller passing only rules gets keywordMatched true
 * exactly when that list is non-empty, and gets keywordDirectRules equal to it.
 */
data class ActiveRegionColorRuleResolution(
    val loaded: Boolean,
    val source: String,
    val rules: List<ActiveRegionColorRule>,
    val invalidCount: Int,
    val fallbackReason: String?,
    val cacheKeyDigest: String,
    val evidenceConfig: ActiveRegionEvidenceConfig = ActiveRegionEvidenceConfig(),
    val keywordMatched: Boolean = rules.isNotEmpty(),
    val matchedKeywords: List<String> = emptyList(),
    val keywordDirectRules: List<ActiveRegionColorRule> = rules,
    val universalCandidateRules: List<ActiveRegionColorRule> = emptyList(),
    val negativeUiRingMatched: Boolean = false,
    val negativeUiRingMatchedKeywords: List<String> = emptyList(),
    val negativeUiRingRules: List<NegativeUiRingRule> = emptyList()
) {
    companion object {
        /**
         * Sets loaded to false and empties every rule and keyword list. evidenceConfig keeps its
         * default, so its built-in rules still apply.
         */
        fun defaultOnly(
            fallbackReason: String?,
            cacheKeyDigest: String
        ): ActiveRegionColorRuleResolution = ActiveRegionColorRuleResolution(
            loaded = false,
            source = "default_white",
            rules = emptyList(),
            invalidCount = 0,
            fallbackReason = fallbackReason,
            cacheKeyDigest = cacheKeyDigest,
            keywordMatched = false,
            matchedKeywords = emptyList(),
            keywordDirectRules = emptyList(),
            universalCandidateRules = emptyList(),
            negativeUiRingMatched = false,
            negativeUiRingMatchedKeywords = emptyList(),
            negativeUiRingRules = emptyList()
        )
    }
}
