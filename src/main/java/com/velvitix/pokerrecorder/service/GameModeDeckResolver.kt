/*
 * Builds the starting per-card counts for the card-counting deck from a game-mode string, a copy
 * count and four reserved-card toggles (eagle, dragon, whiteboard, laizi).
 * calculateInitialDeckByMode runs three steps in order. First, baseDeckByMode parses the mode text
 * into a GameType and edits a standard deck. Next, GameDeckManager resolves that base against a
 * deck config keyed by ShishouCardPolicy. Last, applyEagleCardGate adds or removes the
 * reserved-card keys. availableCardLabels feeds on that result, dropping zero counts and sorting
 * for display. The object keeps no state between calls.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context

/**
 * 按「牌局模式 → 基准牌堆」和「预留牌开关 → 鹰牌/龙牌/白板/癞子门禁」生成初始统计牌堆。
 *
 * - 基准牌堆受 gameMode、副数以及各预留牌开关共同影响。
 * - 算牌 Sheet 调用 [availableCardLabels] 取「牌堆中有数量」的展示子集，避免无意义的 0 张选项。
 * - 需要完整初始牌堆时使用 [calculateInitialDeckByMode]。
 */
object GameModeDeckResolver {

    /**
     * 根据 gameMode 文本判定牌局类型。
     */
    private fun determineGameTypeFromMode(mode: String): GameType {
        // Rewrites the "510K新余510K" variant to "510K有大小王" before matching; the rewritten text
        // still contains "510K" but no joker-removal phrase, so it resolves to FIVE_TEN_K.
        val normalized = mode.replace("510K新余510K", "510K有大小王").ifEmpty { "" }
        // Branches are tested top to bottom and the first hit wins, so a mode that starts with
        // "自定义" is CUSTOM even if it also names a game below.
        val stable = when {
            normalized.startsWith("自定义") ->
                GameType.CUSTOM
            normalized.contains("斗地主") -> when {
                // "去掉345" must be tested before "去掉34", because "去掉34" is a substring of it and
                // would otherwise catch 345 modes as LANDLORD_NO_34.
                normalized.contains("去掉345") -> GameType.LANDLORD_NO_345
                normalized.contains("去掉34") -> GameType.LANDLORD_NO_34
                normalized.contains("去掉2(临汾)") -> GameType.LANDLORD_NO_2
                else -> GameType.LANDLORD
            }
            normalized.contains("跑得快") -> when {
                // Running-fast text matching none of the three sizes falls back to RUNNING_15.
                normalized.contains("15张") -> GameType.RUNNING_15
                normalized.contains("经典16张") -> GameType.RUNNING_16
                normalized.contains("13张") -> GameType.RUNNING_13
                else -> GameType.RUNNING_15
            }
            normalized.contains("510K") -> when {
                normalized.contains("去大小王") ||
                        normalized.contains("去掉大小王") -> GameType.FIVE_TEN_K_NO_JOKER
                else -> GameType.FIVE_TEN_K
            }
            normalized.contains("红十") -> when {
                // The combined phrase comes before "去345" because it contains "去345" and would
                // otherwise be classed as RED_TEN_NO_345.
                normalized.contains("去大小王+去345") -> GameType.RED_TEN_NO_JOKER_AND_345
                normalized.contains("去345") -> GameType.RED_TEN_NO_345
                normalized.contains("只去大小王") -> GameType.RED_TEN_NO_JOKER
                else -> GameType.RED_TEN
            }
            normalized.contains("A3") ->
                if (normalized.contains("独食")) GameType.A3_NO_JOKER else GameType.A3
            normalized.contains("挖坑") -> when {
                normalized.contains("52张") -> GameType.DIGGING_HOLE_52
                normalized.contains("46张") -> GameType.DIGGING_HOLE_46
                else -> GameType.DIGGING_HOLE_52
            }
            normalized.contains("锄大地") ->
                GameType.CHUDADI
            else -> GameType.UNKNOWN
        }
        return stable
    }

    /**
     * 按副数生成标准基础牌堆：大小王各 [copies] 张，其余普通牌各 [copies] × 4 张。
     * 鹰牌 / 龙牌 / 白板 / 癞子这类预留牌计数为 0（由 [applyEagleCardGate] 统一处理）。
     */
    private fun standardFullDeckCounts(copies: Int): MutableMap<PokerCardLabel, Int> {
        // A linked map keeps PokerCardLabel.values() order, so iteration follows enum order.
        val deck: MutableMap<PokerCardLabel, Int> = linkedMapOf()
        for (label in PokerCardLabel.values()) {
            // Example with copies = 2: each joker gets 2, each ordinary rank gets 8, and the four
            // reserved labels get 0.
            val count = when (label) {
                PokerCardLabel.EAGLE,
                PokerCardLabel.DRAGON,
                PokerCardLabel.WHITEBOARD,
                PokerCardLabel.SHISHOU_LAIZI -> 0
                PokerCardLabel.JOKER_BIG,
                PokerCardLabel.JOKER_SMALL -> copies
                else -> copies * 4
            }
            deck[label] = count
        }
        return deck
    }

    /**
     * 鹰牌 / 龙牌 / 白板 / 癞子的门禁：
     *   - 关闭时移除对应 key
     *   - 开启时鹰/龙缺省为 6 张并限制在 0..6，白板缺省为 2 张且不小于 0，癞子缺省为 4 张并限制在 0..4
     */
    fun applyEagleCardGate(
        deck: Map<PokerCardLabel, Int>,
        hasEagle: Boolean,
        hasDragon: Boolean = false,
        hasWhiteboard: Boolean = false,
        hasShishou: Boolean = false
    ): Map<PokerCardLabel, Int> {
        // Works on a copy, so the caller's map is left untouched.
        val out = deck.toMutableMap()
        if (hasShishou) {
            // The ?: default only applies when the key is absent; an existing count is kept and
            // clamped, so 0 stays 0 and 7 becomes 4.
            out[PokerCardLabel.SHISHOU_LAIZI] = (out[PokerCardLabel.SHISHOU_LAIZI] ?: 4).coerceIn(0, 4)
        } else {
            out.remove(PokerCardLabel.SHISHOU_LAIZI)
        }
        if (hasWhiteboard) {
            // Whiteboard is only floored at 0 and has no upper cap, unlike the other reserved
            // cards.
            out[PokerCardLabel.WHITEBOARD] = (out[PokerCardLabel.WHITEBOARD] ?: 2).coerceAtLeast(0)
        } else {
            out.remove(PokerCardLabel.WHITEBOARD)
        }
        if (hasDragon) {
            // Dragon and eagle both default to 6 when missing and are clamped to 0..6.
            out[PokerCardLabel.DRAGON] = (out[PokerCardLabel.DRAGON] ?: 6).coerceIn(0, 6)
        } else {
            out.remove(PokerCardLabel.DRAGON)
        }
        if (hasEagle) {
            out[PokerCardLabel.EAGLE] = (out[PokerCardLabel.EAGLE] ?: 6).coerceIn(0, 6)
        } else {
            out.remove(PokerCardLabel.EAGLE)
        }
        return out
    }

    /**
     * 给算牌 Sheet 用：返回当前模式下有数量的牌面展示名（按 [PokerCardLabel.displayOrder] 排序）。
     * 0 张的牌不出现在 Sheet 中。
     */
    fun availableCardLabels(context: Context, gameMode: String, copies: Int): List<String> {
        // Only the three positional arguments are passed, so every toggle takes its false default
        // and the gate strips all four reserved labels from this list.
        val deck = calculateInitialDeckByMode(context, gameMode, copies)
        // Labels whose count is 0 or less are dropped. indexOf returns -1 for a label missing from
        // displayOrder, which sorts it first.
        return deck
            .filter { it.value > 0 }
            .keys
            .sortedBy { PokerCardLabel.displayOrder().indexOf(it) }
            .map { it.displayName }
    }

    /**
     * 根据模式与开关返回基准牌堆（含鹰牌 / 龙牌 / 白板 / 癞子占位），内部不调用 [applyEagleCardGate]；
     * 外部调用方应当用 [calculateInitialDeckByMode] 拿到完整的初始牌堆。
     */
    fun baseDeckByMode(
        gameMode: String,
        copies: Int,
        hasEagle: Boolean = false,
        hasDragon: Boolean = false,
        hasWhiteboard: Boolean = false,
        hasShishou: Boolean = false
    ): Map<PokerCardLabel, Int> {
        // 癞子模式：去掉大小王，固定 4 张癞子
        if (hasShishou) {
            // The laizi branch takes precedence over everything else: it ignores gameMode and the
            // eagle, dragon and whiteboard toggles, zeroes both jokers and fixes laizi at 4.
            val deck = standardFullDeckCounts(copies)
            deck[PokerCardLabel.JOKER_BIG] = 0
            deck[PokerCardLabel.JOKER_SMALL] = 0
            deck[PokerCardLabel.SHISHOU_LAIZI] = 4
            return deck
        }
        // Mode-specific edits happen only when neither eagle nor dragon is on; otherwise the
        // six-copy branch below applies.
        if (!hasEagle && !hasDragon) {
            val deck = when (determineGameTypeFromMode(gameMode)) {
                GameType.LANDLORD -> standardFullDeckCounts(copies)
                GameType.LANDLORD_NO_345 -> standardFullDeckCounts(copies).apply {
                    this[PokerCardLabel.THREE] = 0
                    this[PokerCardLabel.FOUR] = 0
                    this[PokerCardLabel.FIVE] = 0
                }
                GameType.LANDLORD_NO_34 -> standardFullDeckCounts(copies).apply {
                    this[PokerCardLabel.THREE] = 0
                    this[PokerCardLabel.FOUR] = 0
                }
                GameType.LANDLORD_NO_2 -> standardFullDeckCounts(copies).apply {
                    // Twos drop from copies × 4 to copies × 2; with copies = 1 that leaves 2 twos.
                    this[PokerCardLabel.TWO] = copies * 2
                }
                // With copies = 1 this gives 1 two, 1 ace and 3 kings and no jokers, which is 48
                // cards.
                GameType.RUNNING_15 -> standardFullDeckCounts(copies).apply {
                    this[PokerCardLabel.JOKER_BIG] = 0
                    this[PokerCardLabel.JOKER_SMALL] = 0
                    this[PokerCardLabel.TWO] = copies
                    this[PokerCardLabel.ACE] = copies
                    this[PokerCardLabel.KING] = copies * 3
                }
                GameType.RUNNING_13 -> standardFullDeckCounts(copies).apply {
                    this[PokerCardLabel.JOKER_BIG] = 0
                    this[PokerCardLabel.JOKER_SMALL] = 0
                }
                // With copies = 1 this gives 1 two, 3 aces and no jokers, which is 48 cards.
                GameType.RUNNING_16 -> standardFullDeckCounts(copies).apply {
                    this[PokerCardLabel.JOKER_BIG] = 0
                    this[PokerCardLabel.JOKER_SMALL] = 0
                    this[PokerCardLabel.TWO] = copies
                    this[PokerCardLabel.ACE] = copies * 3
                }
                GameType.FIVE_TEN_K_NO_JOKER -> standardFullDeckCounts(copies).apply {
                    this[PokerCardLabel.JOKER_BIG] = 0
                    this[PokerCardLabel.JOKER_SMALL] = 0
                }
                GameType.RED_TEN_NO_JOKER -> standardFullDeckCounts(copies).apply {
                    this[PokerCardLabel.JOKER_BIG] = 0
                    this[PokerCardLabel.JOKER_SMALL] = 0
                }
                GameType.RED_TEN_NO_345 -> standardFullDeckCounts(copies).apply {
                    this[PokerCardLabel.THREE] = 0
                    this[PokerCardLabel.FOUR] = 0
                    this[PokerCardLabel.FIVE] = 0
                }
                GameType.RED_TEN_NO_JOKER_AND_345 -> standardFullDeckCounts(copies).apply {
                    this[PokerCardLabel.JOKER_BIG] = 0
                    this[PokerCardLabel.JOKER_SMALL] = 0
                    this[PokerCardLabel.THREE] = 0
                    this[PokerCardLabel.FOUR] = 0
                    this[PokerCardLabel.FIVE] = 0
                }
                GameType.DIGGING_HOLE_52 -> standardFullDeckCounts(copies).apply {
                    this[PokerCardLabel.JOKER_BIG] = 0
                    this[PokerCardLabel.JOKER_SMALL] = 0
                }
                // With copies = 1 the count is 52 non-joker cards, minus 4 aces, minus 1 two and 1
                // three, which is 46.
                GameType.DIGGING_HOLE_46 -> standardFullDeckCounts(copies).apply {
                    this[PokerCardLabel.JOKER_BIG] = 0
                    this[PokerCardLabel.JOKER_SMALL] = 0
                    this[PokerCardLabel.ACE] = 0
                    // copies × 3 keeps three of the four suits per copy.
                    val threeQuarters = copies * 3
                    this[PokerCardLabel.TWO] = threeQuarters
                    this[PokerCardLabel.THREE] = threeQuarters
                }
                GameType.CHUDADI -> standardFullDeckCounts(copies).apply {
                    this[PokerCardLabel.JOKER_BIG] = 0
                    this[PokerCardLabel.JOKER_SMALL] = 0
                }
                GameType.A3_NO_JOKER -> standardFullDeckCounts(copies).apply {
                    this[PokerCardLabel.JOKER_BIG] = 0
                    this[PokerCardLabel.JOKER_SMALL] = 0
                }
                GameType.CUSTOM -> standardFullDeckCounts(copies)
                GameType.FIVE_TEN_K,
                GameType.RED_TEN,
                GameType.A3,
                GameType.UNKNOWN -> standardFullDeckCounts(copies)
            }
            deck[PokerCardLabel.EAGLE] = if (hasEagle) 6 else 0
            // Whiteboard is set to 2 only when toggled; otherwise it keeps the 0 from the standard
            // deck, and the gate later removes the key.
            if (hasWhiteboard) {
                deck[PokerCardLabel.WHITEBOARD] = 2
            }
            return deck
        }
        // 鹰牌 / 龙牌模式：固定按 6 副牌计算
        val deck = standardFullDeckCounts(6)
        // On this path the copies argument is ignored. THREE is set to 6 instead of 6 × 4 = 24.
        deck[PokerCardLabel.THREE] = 6
        deck[PokerCardLabel.EAGLE] = if (hasEagle) 6 else 0
        // Whiteboard is not set on this path, so it keeps the standard deck's 0, and the gate
        // preserves an existing 0.
        deck[PokerCardLabel.DRAGON] = if (hasDragon) 6 else 0
        return deck
    }

    /**
     * 一次到位：基础牌堆 + 牌堆配置覆盖 + 鹰牌/龙牌/白板/癞子门禁。
     */
    fun calculateInitialDeckByMode(
        context: Context,
        gameMode: String,
        copies: Int,
        hasEagle: Boolean = false,
        hasDragon: Boolean = false,
        hasWhiteboard: Boolean = false,
        hasShishou: Boolean = false
    ): Map<PokerCardLabel, Int> {
        // The shishou flag goes both into the base deck and into the config key, so the laizi and
        // non-laizi variants of a mode resolve separately.
        val base = baseDeckByMode(gameMode, copies, hasEagle, hasDragon, hasWhiteboard, hasShishou)
        val resolved = GameDeckManager.getInstance(context)
            .resolveDeckConfig(ShishouCardPolicy.INSTANCE.deckModeKey(gameMode, hasShishou), base)
        // The gate runs after the config step, so the toggles decide the final result. A reserved
        // key is removed when its toggle is off, whatever the config supplied.
        return applyEagleCardGate(resolved, hasEagle, hasDragon, hasWhiteboard, hasShishou)
    }

    /**
     * 判定当前模式是否走共享同一组大小王槽位的牌堆：仅微乐的 510K / 五十K。
     */
    fun usesUnifiedJoker(gameName: String, gameMode: String): Boolean {
        // The name and mode are joined and uppercased, so a lowercase "510k" or "五十k" in either
        // string still matches. "微乐" is unaffected by case. A match needs "微乐" and a 510K/五十K
        // marker to appear somewhere in the joined text.
        val combined = (gameName + gameMode).uppercase()
        val isMicroLe = combined.contains("微乐")
        val isJokerGame = combined.contains("510K") || combined.contains("五十K")
        return isMicroLe && isJokerGame
    }
}
