package com.velvitix.pokerrecorder.service

import android.content.Context
import android.graphics.RectF
import unnamed.AppLogger
import unnamed.BitmapPool

/**
 * 游戏识别引擎实现 + 出牌追踪
 * 职责：
 * 1. GameRecognitionEngine 接口实现
 * 2. 出牌追踪（8个PlayerPlayStatus、记录历史、重复检测、花色检测）
 * 3. Lua 牌号对照表与诊断摘要
 */
class PokerGameController(
    private val context: Context,
    private val gameState: PokerGameState,
) : GameRecognitionEngine {

    // ================================================================
    // 出牌追踪状态
    // ================================================================

    /** 打大A开局A过滤计数（0=尚未出现，1=第1次已出现，2=过滤结束，之后正常记录） */
    private var daDaAOpeningAceDiscardCount = 0
    /** 打大A开局A第1次出现的位置（null=尚未出现） */
    private var daDaAOpeningAcePosition: String? = null

    /** Lua 持久化状态 */
    private var luaPersistedState: Map<String, Any>? = null

    /**
     * In 打大A mode all eight must be assigned before appendFinalPlayIfReasonable runs, because the
     * opening-A check reads every one of them.
     */
    private lateinit var dealerPlayStatus: PlayerPlayStatus
    private lateinit var oppositePlayStatus: PlayerPlayStatus
    private lateinit var previousPlayStatus: PlayerPlayStatus
    private lateinit var nextPlayStatus: PlayerPlayStatus
    private lateinit var left1PlayStatus: PlayerPlayStatus
    private lateinit var left2PlayStatus: PlayerPlayStatus
    private lateinit var right1PlayStatus: PlayerPlayStatus
    private lateinit var right2PlayStatus: PlayerPlayStatus

    /**
     * Each session not strictly contained in a larger session becomes a root; compatIndices are
     * the sessions that fit inside it, and score counts them. Identical sessions do not block each
     * other, so every copy gets its own tree. Example: sessions [A], [A,K], [A,K] give no tree for
     * index 0, and trees rooted at 1 and 2, each spanning indices 0..2 with score 3.
     */
    private fun buildCandidateTrees(
        recognizedSessions: List<List<PokerCardLabel>>,
        recognizedDetail: List<List<RecognizedCard>>,
        modeTag: String
    ): Pair<List<CandidateTree>, Boolean> {
        val trees = mutableListOf<CandidateTree>()
        val treeRoots = mutableSetOf<Int>()

        // 为每个未被处理的 idx 构建没有冲突的最大向量组成的集合
        for (i in recognizedSessions.indices) {
            if (i in treeRoots) continue
            val base = recognizedSessions[i]
            val compat = mutableSetOf<Int>()
            var conflict = false

            // 找出与 base 兼容的所有向量
            for (j in recognizedSessions.indices) {
                if (isMultisetSubset(recognizedSessions[j], base)) {
                    compat.add(j)
                }
            }

            // 检查是否存在比 base 大的超集向量
            for (j in recognizedSessions.indices) {
                if (j != i && isMultisetSubset(base, recognizedSessions[j])) {
                    // recognizedSessions[j] 是 base 的超集
                    if (recognizedSessions[j].size > base.size) {
                        // 更大的向量存在，base 不是这条树的根
                        conflict = true
                        break
                    }
                }
            }

            if (!conflict && compat.isNotEmpty()) {
                val maxIdx = compat.maxOrNull() ?: i
                val minIdx = compat.minOrNull() ?: i
                val score = compat.size
                val tree = CandidateTree(
                    rootIndex = i,
                    maxVector = base,
                    compatibleIndices = compat,
                    maxIdx = maxIdx,
                    minIdx = minIdx,
                    score = score
                )
                trees.add(tree)
                treeRoots.add(i)
            }
        }

        return Pair(trees, trees.isNotEmpty())
    }

    /**
     * 从所有候选树中找无冲突的最优候选（连通分量算法）。
     * 两树重叠判定：maxIdx >= other.minIdx 且 other.maxIdx >= minIdx
     * 连通分量内取 score 最高的树，平局取 rootIndex 最大的。
     */
    private fun buildConnectedComponents(
        trees: List<CandidateTree>,
        modeTag: String
    ): List<CandidateTree> {
        if (trees.isEmpty()) return emptyList()

        // 两树的索引区间是否重叠
        fun treesOverlap(tree: CandidateTree, other: CandidateTree): Boolean =
            tree.maxIdx >= other.minIdx && other.maxIdx >= tree.minIdx

        val visited = mutableSetOf<Int>()
        val components = mutableListOf<List<Int>>()

        // Overlap is chained: a tree joins a component if it overlaps any member, even if it does
        // not overlap the others. Components are seeded from the lowest unvisited index.
        for (i in trees.indices) {
            if (i in visited) continue
            // 找连通分量（BFS）
            val queue = BitmapPool<Int>()
            queue.addLast(i)
            visited.add(i)
            val component = mutableListOf<Int>()

            while (queue.isNotEmpty()) {
                val cur = queue.removeFirst()
                component.add(cur)
                for (j in trees.indices) {
                    if (j in visited) continue
                    if (treesOverlap(trees[cur], trees[j])) {
                        visited.add(j)
                        queue.addLast(j)
                    }
                }
            }
            components.add(component)
        }

        val results = mutableListOf<CandidateTree>()
        for (comp in components) {
            var best = trees[comp[0]]
            // The highest score wins, and ties go to the larger rootIndex. In the example with
            // roots 1 and 2 at score 3, root 2 is kept.
            for (idx in comp) {
                val t = trees[idx]
                if (t.score > best.score) best = t
                else if (t.score == best.score && t.rootIndex > best.rootIndex) best = t
            }
            results.add(best)
        }
        return results
    }

    /**
     * 构建 Lua 牌号对照表，用于传递给 Lua 的 deck 对象。
     * 仅在配置了牌号映射或启用了鹰牌/龙牌/白板策略时返回非空字符串。
     */
    private fun buildLuaCardConfig(gameName: String, deckCount: Int): String {
        return try {
            val deckManager = com.velvitix.pokerrecorder.service.GameDeckManager.getInstance(context)
            // With no deck mapping and none of the three policies enabled, Lua gets an empty
            // config. Any exception also yields an empty string.
            if (!deckManager.hasDeckConfig(gameName) && !EagleCardPolicy.isEnabled(gameState.gameName.value, gameName) && !com.velvitix.pokerrecorder.service.DragonCardPolicy.isEnabled(gameState.gameName.value, gameName) && !com.velvitix.pokerrecorder.service.WhiteboardCardPolicy.isEnabled(gameState.gameName.value, gameName)) return ""
            // If two entries share the same key value, associateBy keeps the last one.
            val config = deckManager.getDeckConfig(
                gameName,
                deckCount,
                eagleCardEnabled = EagleCardPolicy.isEnabled(gameState.gameName.value, gameName),
                dragonCardEnabled = com.velvitix.pokerrecorder.service.DragonCardPolicy.isEnabled(gameState.gameName.value, gameName),
                whiteboardCardEnabled = com.velvitix.pokerrecorder.service.WhiteboardCardPolicy.isEnabled(gameState.gameName.value, gameName)
            ).entries.associateBy({ it.key.value }, { it.value })
            // 构建对照表：{"牌面":牌号,...}
            "{" + config.entries.joinToString(",") { entry ->
                "\"${entry.key}\":${entry.value}"
            } + "}"
        } catch (e: Exception) { "" }
    }

    /**
     * Lua 诊断输入摘要。
     * 只放求解输入和开关，不包含牌号配置 deckConfig 原文。
     */
    private fun buildLuaDiagnosticInputSummary(recognizedCount: Int): Map<String, Any?> {
        return mapOf(
            "recognizedCount" to recognizedCount,
            "hasPersistedState" to (luaPersistedState != null),
            "gameName" to gameState.gameName.value,
            "gameMode" to gameState.gameMode.value,
            "playerCount" to gameState.playerCount.value,
            "deckCount" to gameState.deckCount.value,
        )
    }

    /**
     * Returns true only when result was appended to this player's history. Opening-A discards and
     * duplicate plays return false and change no history.
     */
    private fun appendFinalPlayIfReasonable(
        playStatus: PlayerPlayStatus,
        result: List<PokerCardLabel>,
        resultWithColor: List<PokerCardWithColor>?,
        positionName: String,
        recognizedDetail: List<List<RecognizedCard>>,
        index: Int,
        timestamp: Int
    ): Boolean {
        // ---- 打大A开局A连续出现检测（最多2次）----
        // 连续出现限制仅针对"单张A开局"场景：第1次丢弃、第2次同玩家正常记录
        if (gameState.isDaDaAMode && daDaAOpeningAceDiscardCount < 2) {
            // 检查是否所有8个玩家都没有出牌记录
            val allEmpty = dealerPlayStatus.playedHistory.isEmpty() &&
                previousPlayStatus.playedHistory.isEmpty() &&
                nextPlayStatus.playedHistory.isEmpty() &&
                oppositePlayStatus.playedHistory.isEmpty() &&
                left1PlayStatus.playedHistory.isEmpty() &&
                left2PlayStatus.playedHistory.isEmpty() &&
                right1PlayStatus.playedHistory.isEmpty() &&
                right2PlayStatus.playedHistory.isEmpty()
            // 仅单张A开局才触发连续出现限制
            val isSingleAceOpening = allEmpty && result.size == 1 && result.first() == PokerCardLabel.ACE
            // The histories stay empty after a discarded A, so a second single A still counts as
            // an opening. At count 1, the same position records it and a different position
            // discards it. Either way the count becomes 2 and filtering stops.
            if (isSingleAceOpening) {
                if (daDaAOpeningAceDiscardCount == 0) {
                    daDaAOpeningAceDiscardCount = 1
                    daDaAOpeningAcePosition = positionName
                    AppLogger.info("【打大A开局A过滤】第1张开局A，丢弃不记录 (位置: $positionName)")
                    return false
                } else {
                    // daDaAOpeningAceDiscardCount == 1：第二次连续A
                    if (positionName != daDaAOpeningAcePosition) {
                        daDaAOpeningAceDiscardCount = 2
                        AppLogger.info("【打大A开局A过滤】第2张开局A，不同玩家丢弃 (位置: $positionName, 第1张位置: $daDaAOpeningAcePosition)")
                        return false
                    } else {
                        // 同一玩家第2张A，正常记录并锁定计数（之后所有A正常记录）
                        daDaAOpeningAceDiscardCount = 2
                        AppLogger.info("【打大A开局A过滤】第2张A与第1张同一玩家(${positionName})，正常记录")
                    }
                }
            } else {
                // 非单张A开局或已有人出过牌，锁定计数，后续正常记录
                daDaAOpeningAceDiscardCount = 2
            }
        }

        // 判断是否为单张
        val isSingle = result.size == 1

        // 上一次最终确认的带颜色单张
        val lastRecordedPlayWithColor = playStatus.lastFinalizedPlayWithColor.firstOrNull()

        // 获取上一次历史的最后一条记录
        val lastHistory = if (playStatus.playedHistory.isNotEmpty()) {
            playStatus.playedHistory.last()
        } else {
            null
        }

        // 记录原因（用于日志）
        val recordReason = if (playStatus.playedHistory.isEmpty()) {
            "首次记录"
        } else if (isSingle) {
            // 牌数量为1，检查是否与上次不同
            // 支持颜色信息：上次与当前均为单张且有颜色时用 PokerCardWithColor 比较
            if (lastRecordedPlayWithColor != null && resultWithColor != null && resultWithColor.isNotEmpty() && lastHistory?.size == 1) {
                // A repeated identical single is skipped only on this path, where both plays carry
                // colour and the last history entry is a single. Without colour data the same
                // single is recorded again.
                val currentCardWithColor = resultWithColor.first()
                if (currentCardWithColor.isSameRankDifferentColor(lastRecordedPlayWithColor)) {
                    // 相同牌面不同颜色的单张，允许记录
                    AppLogger.info("【${positionName}】[颜色检查] 检测到相同牌面不同颜色: 上次=${lastRecordedPlayWithColor.displayName}, 当前=${currentCardWithColor.displayName}")
                    "单张牌 (相同牌面不同颜色)"
                } else if (result == lastHistory) {
                    // 单张牌面和颜色都相同，不应添加到历史
                    AppLogger.info("【${positionName}】[颜色检查] 检测到相同牌面相同颜色，不重复记录: 上次=${lastRecordedPlayWithColor.displayName}, 当前=${currentCardWithColor.displayName}")
                    null  // 返回 null 表示不记录
                } else {
                    "单张牌"
                }
            } else if (result == lastHistory && result.size == 1) {
                "单张牌 (与上次单张相同)"
            } else if (result == lastHistory) {
                // 非单张历史但单张内容相同，仍允许记录
                "单张牌 (内容与上次非单张历史相同)"
            } else {
                "单张牌"
            }
        } else {
            // 牌数量>1的情况
            // 增加判断：当前牌与上一次历史不同才能作为最终记录
            if (result != lastHistory) {
                "非单张 (与上次历史不同)"
            } else {
                // 与上次历史相同，不添加到 playedHistory
                AppLogger.info("【${positionName}】[最终确认] 出牌: ${formatCards(result)} (非单张，与上次历史相同，不重复添加至历史)")
                // A multi-card play equal to the last history entry is skipped, but a different
                // multi-card play is always recorded.
                null  // 返回 null 表示不记录
            }
        }

        // 如果需要记录
        if (recordReason != null) {
            // 最终确认：添加到出牌历史
            playStatus.playedHistory.add(result)
            // History, timestamps, bounds and single-line flags each gain exactly one entry per
            // record, so one index addresses the same play in all four.
            playStatus.playedHistoryTimestamps.add(timestamp)
            playStatus.lastFinalizedPlay = result

            // 同时保存带颜色信息的出牌
            if (result.size == 1) {
                // A single without colour info keeps the previous colour entry, so the next
                // comparison may use an older card's colour. A multi-card play clears it.
                if (resultWithColor != null) {
                    playStatus.lastFinalizedPlayWithColor = resultWithColor
                }
            } else {
                playStatus.lastFinalizedPlayWithColor = emptyList()
            }

            // 从当前识别结果中提取与出牌匹配的坐标
            val currentResults = recognizedDetail[index]
            // This matches by rank, so every recognised card whose rank appears in result is
            // included, extra copies too. recognizedDetail must have an entry at index.
            val currentMatched = currentResults.filter { it.baseCard in result }
            if (currentMatched.isNotEmpty()) {
                // 取所有匹配牌坐标的平均值
                val topY = currentMatched.map { it.bounds.top }.average().toFloat()
                val mergedBounds = RectF(
                    currentMatched.map { it.bounds.left }.average().toFloat(),
                    topY,
                    currentMatched.map { it.bounds.right }.average().toFloat(),
                    currentMatched.map { it.bounds.bottom }.average().toFloat()
                )
                playStatus.playedHistoryBounds.add(mergedBounds)
                val isSingleLine = IoUUtils.isSingleLinePlay(currentMatched)
                playStatus.playedHistoryIsSingleLine.add(isSingleLine)
                val lineInfo = if (isSingleLine) "单行" else "多行"
                AppLogger.debug("【${positionName}】[坐标记录] 保存出牌坐标: ${formatCards(result)} Y=${String.format("%.3f", topY)}, $lineInfo")
            } else {
                // 未找到匹配卡牌时使用默认值
                playStatus.playedHistoryBounds.add(RectF(0f, 0f, 0f, 0f))
                // The zero rect keeps the lists aligned when no card matched.
                playStatus.playedHistoryIsSingleLine.add(true)
                AppLogger.warn("【${positionName}】[坐标记录] 未找到出牌坐标: ${formatCards(result)}, 使用默认值")
            }

            // 记录首次单张出牌的位置信息
            if (playStatus.playedHistory.size == 1 && result.size == 1) {
                // A history size of 1 right after the add means this is the player's first
                // recorded play. If no card matches, the first-single fields keep their old
                // values.
                val singleCard = result.first()
                val matchedCard = findBestRecognizedCard(singleCard, recognizedDetail, index)
                if (matchedCard != null) {
                    playStatus.firstSingleCardValue = singleCard
                    playStatus.firstSingleCardBounds = matchedCard.bounds
                    AppLogger.info("【${positionName}】[首张牌记录] 保存首张单牌位置信息: ${singleCard.displayName} bounds=${matchedCard.bounds}")
                }
            }

            AppLogger.info("【${positionName}】[最终确认] 记录出牌至历史: ${formatCards(result)} (原因: $recordReason)")

            return true
        } else {
            return false
        }
    }

}
