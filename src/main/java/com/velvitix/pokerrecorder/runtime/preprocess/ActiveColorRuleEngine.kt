/*
 * Works out which region color rules are active and whether bootstrap observation of candidate
 * rules is on. resolve merges keyword-direct rules with locally activated rules, deduplicated by
 * id. A direct keyword match or a guandan-like context suppresses both the local rules and the
 * universal candidates. The debug flag discards keyword rules and reopens the candidate path.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

object ActiveColorRuleEngine {

    data class Input(
        val context: PreprocessGameContext,
        val luaResolution: ActiveRegionColorRuleResolution,
        val localActivatedRules: List<ActiveRegionColorRule>,
        val debugIgnoreKeywordRules: Boolean,
        val forceObservation: Boolean,
        val nowMs: Long
    )

    data class Output(
        val globalActiveRules: List<ActiveRegionColorRule>,
        val candidateRules: List<ActiveRegionColorRule>,
        val bootstrapEnabled: Boolean,
        val bootstrapReason: String,
        val keywordMatched: Boolean,
        val keywordRuleIds: List<String>,
        val localActivatedRuleIds: List<String>,
        val debugIgnoreKeywordRules: Boolean
    )

    fun resolve(input: Input): Output {
        val guandanLike = isGuandanLike(input.context)
        val keywordMatched = input.luaResolution.keywordMatched
        val keywordRules = if (input.debugIgnoreKeywordRules) emptyList() else input.luaResolution.keywordDirectRules
        val keywordDirectMatched = keywordMatched && !input.debugIgnoreKeywordRules
        /**
         * With the debug flag set, a keyword match no longer counts as direct, so local rules
         * stay.
         */
        val localActivatedRules = if (guandanLike || keywordDirectMatched) {
            emptyList()
        } else {
            input.localActivatedRules
        }
        /**
         * Keyword rules come first, so on a duplicate id the keyword rule is kept.
         */
        val globalActive = dedupeById(keywordRules + localActivatedRules)
        val universalRules = if (guandanLike || keywordDirectMatched) {
            emptyList()
        } else {
            input.luaResolution.universalCandidateRules
        }
        /**
         * The debug reason wins first, but a guandan-like context always has empty candidates, so
         * it falls through to the guandan reason even with the debug flag.
         */
        val bootstrapReason = when {
            input.debugIgnoreKeywordRules && universalRules.isNotEmpty() -> "debug_ignore_keyword"
            keywordMatched && !input.debugIgnoreKeywordRules -> "keyword_direct_matched"
            guandanLike -> "guandan_keyword_direct_only"
            input.forceObservation && universalRules.isNotEmpty() -> "forced_hand_observation"
            universalRules.isNotEmpty() -> "no_keyword_direct_match"
            else -> "no_candidate_rules"
        }
        /**
         * Example: keyword matched, debug flag set, not guandan-like, two candidates gives true;
         * clearing the debug flag empties the candidates and gives false.
         */
        val bootstrapEnabled =
            !guandanLike &&
                universalRules.isNotEmpty() &&
                (input.debugIgnoreKeywordRules || !keywordMatched)
        return Output(
            globalActiveRules = globalActive,
            candidateRules = universalRules,
            bootstrapEnabled = bootstrapEnabled,
            bootstrapReason = bootstrapReason,
            keywordMatched = keywordMatched,
            keywordRuleIds = keywordRules.map { it.id },
            localActivatedRuleIds = localActivatedRules.map { it.id },
            debugIgnoreKeywordRules = input.debugIgnoreKeywordRules
        )
    }

    private fun dedupeById(rules: List<ActiveRegionColorRule>): List<ActiveRegionColorRule> {
        return rules.distinctBy { it.id }
    }

    /**
     * True when the game name or game mode contains either of two fixed keywords.
     */
    private fun isGuandanLike(context: PreprocessGameContext): Boolean {
        val rawTexts = listOf(
            context.gameName,
            context.gameMode
        )
        return rawTexts.any { text ->
            text.contains("掼蛋") || text.contains("惯蛋")
        }
    }
}
